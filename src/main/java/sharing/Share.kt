package sharing

import android.app.Activity
import android.content.Intent

// Opens the share sheet with the text as plain text; with no activity nothing happens.
fun shareText(activity: Activity?, textResult: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, textResult)
    activity?.startActivity(Intent.createChooser(intent, null))
}

@JvmName("shareTextFrom")
fun Activity?.shareText(text: String) = shareText(this, text)
fun Activity?.shareSimpleText(text: String) = shareText(this, text)

object ShareHelper {
    fun share(activity: Activity?, text: String) = sharing.shareText(activity, text)
    fun shareText(activity: Activity?, text: String) = sharing.shareText(activity, text)
}
