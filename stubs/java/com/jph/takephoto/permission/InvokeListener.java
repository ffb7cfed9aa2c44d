// Stand-in for TakePhoto's InvokeListener (com.jph.takephoto.permission): the screen that checks permissions before
// each TakePhoto call (see TakePhotoInvocationHandler).
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
