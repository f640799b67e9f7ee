/*
 * Inflates every layout that the data-binding mapper knows about, under Robolectric, and checks
 * that the mapper, the bindings and their views agree. setUp themes the context with the app
 * theme. It also gives the inflater a factory that handles only FragmentContainerView, so layouts
 * that hold a nav host can inflate without an activity. The first test walks the mapper's layout
 * table. The second sets items on the language and unit tool bindings and reads the results back
 * from their views.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import com.ralsanix.converter.unit.calculator.DataBinderMapperImpl;
import com.ralsanix.converter.unit.calculator.R;
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem;
import com.ralsanix.converter.unit.calculator.helpers.datamodel.UnitToolItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {
    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Theme attributes used in the layouts resolve only under the app theme, so the
        // application context is wrapped in it.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_UnitConverter);
        // cloneInContext gives this test its own inflater, so setting a factory leaves the shared
        // inflater untouched. A factory can be set only once per inflater.
        inflater = LayoutInflater.from(context).cloneInContext(context);
        // A nav host fragment needs a hosting activity; here only its container view is made.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                if (!FragmentContainerView.class.getName().equals(name)) {
                    // Returning null lets the inflater create every other view in the usual way.
                    return null;
                }
                View view = new FragmentContainerView(c);
                // The id is read from the android-namespace id attribute, so the binding can still
                // find the container by that id. A container with no id gets NO_ID.
                view.setId(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID));
                return view;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                return onCreateView(null, name, c, attrs);
            }
        });
    }

    @Test
    public void everyLayoutInflatesAndBindsThroughTheMapper() throws Exception {
        SparseIntArray layouts = DataBinderMapperImpl.layoutIdMap;
        // Adding or removing a binding layout makes this fail until the count is updated.
        assertEquals(30, layouts.size());
        for (int n = 0; n < layouts.size(); n++) {
            int layoutId = layouts.keyAt(n);
            String name = context.getResources().getResourceEntryName(layoutId);
            // The mapper's tag lookup must return the same id. For fragment_home it is asked for
            // "layout/fragment_home_0".
            assertEquals(name, layoutId, DataBindingUtil.sMapper.getLayoutId("layout/" + name + "_0"));
            // There is no parent, so the root is not attached. A null binding here would mean the
            // mapper has no binding for this id.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null);
            assertNotNull(name, binding);
            // BaseFragment finds the binding again from its root view.
            assertSame(name, binding, binding.e.getTag(R.id.dataBinding));
            // Walks the generated class and its superclasses up to, but not including,
            // ViewDataBinding, so only fields declared for the layout are checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Object value = field.get(binding);
                    if (View.class.isAssignableFrom(field.getType())) {
                        // Every view field must be filled. The message names the layout and the
                        // field, so a view id missing from the layout is easy to trace.
                        assertNotNull(name + "." + field.getName(), value);
                    } else if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                        // A nested binding must link back to this outer binding and be tagged on
                        // its own view, just as the outer binding is.
                        assertSame(name + "." + field.getName(), binding, ((ViewDataBinding) value).j);
                        assertSame(value, ((ViewDataBinding) value).e.getTag(R.id.dataBinding));
                    }
                }
            }
            // Views the constructor casts but keeps in no field must be there as well.
            for (Field field : binding.getClass().getFields()) {
                // Any public static SparseIntArray on the binding class is treated as an id table
                // and checked against a fresh inflation of the layout.
                if (field.getType() == SparseIntArray.class && Modifier.isStatic(field.getModifiers())) {
                    SparseIntArray ids = (SparseIntArray) field.get(null);
                    Object[] slots = ViewDataBinding.q(inflater.inflate(layoutId, null, false), 32, null, ids);
                    for (int i = 0; i < ids.size(); i++) {
                        // The result is indexed by each value in the table, so every listed id
                        // must have produced a non-null entry.
                        assertNotNull(name + " slot " + ids.valueAt(i), slots[ids.valueAt(i)]);
                    }
                }
            }
        }
    }

    @Test
    public void itemBindingsShowANewlySetItem() {
        LanguageItemBinding language = (LanguageItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_language, new FrameLayout(context));
        List<LanguageItem> chosen = new ArrayList<>();
        // viewModel is a method reference, so the item passed on a click ends up in chosen.
        language.viewModel = chosen::add;
        language.languageItem = new LanguageItem(R.drawable.ic_check, "en", "English");
        // isSelected is set after the item is assigned. The change is still seen because the item
        // is read when the binding is asked to rebind below.
        language.languageItem.isSelected = true;
        language.o();
        language.l();
        assertEquals("English", language.nameText.getText().toString());
        // A selected item shows its flag image, and the unselected German item below hides it.
        assertEquals(View.VISIBLE, language.flagImage.getVisibility());
        LanguageItem german = new LanguageItem(R.drawable.ic_check, "de", "Deutsch");
        language.languageItem = german;
        language.o();
        language.l();
        assertEquals("Deutsch", language.nameText.getText().toString());
        assertEquals(View.GONE, language.flagImage.getVisibility());
        // The click passes the item set most recently, not the first one.
        language.rootLayout.performClick();
        assertEquals(List.of(german), chosen);

        UnitToolItemBindingImpl tool = (UnitToolItemBindingImpl) DataBindingUtil.inflate(inflater, R.layout.item_unit_tool, new FrameLayout(context));
        tool.unitToolItem = new UnitToolItem("Length", R.drawable.ic_copy, 0);
        tool.o();
        // The rebind o() requested runs on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Length", tool.titleText.getText().toString());
        assertNotNull(tool.iconImage.getDrawable());
        // The binding is two-way: editing the text view writes the new text back into toolName.
        tool.titleText.setText("Area");
        assertEquals("Area", tool.unitToolItem.toolName);
    }
}
