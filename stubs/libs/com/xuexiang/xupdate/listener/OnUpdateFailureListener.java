// Stand-in for com.xuexiang.xupdate's OnUpdateFailureListener (XUpdate, not served).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
