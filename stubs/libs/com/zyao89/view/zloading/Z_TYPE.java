// Stand-in for com.zyao89.view.zloading's Z_TYPE (ZLoadingDialog, not served): the loading animation's kind.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE
}
