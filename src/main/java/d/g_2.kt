package d

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

// appcompat's AlertDialog.Builder under its minified name: l, k and j are setTitle,
// setSingleChoiceItems and setPositiveButton.
class g_2(context: Context) : AlertDialog.Builder(context) {
    fun l(title: CharSequence) = setTitle(title)
    fun k(items: Array<out CharSequence>, checkedItem: Int, listener: DialogInterface.OnClickListener) =
        setSingleChoiceItems(items, checkedItem, listener)
    fun j(text: CharSequence, listener: DialogInterface.OnClickListener) = setPositiveButton(text, listener)
}
