// Stand-in for Play services' CloudMessage (not served here): the intent a cloud message arrived in.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public class CloudMessage {
    public Intent f;
}
