/*
 * Plain holder for toolbar settings: the navigation icon, a title as a resource id or as text, and
 * whether navigation is shown.
 */
package com.jallenor.fyq.view.chat.pickerimage.view;

import com.jallenor.fyq.R;

public class ToolBarOptions {

    public int navigateId = R.mipmap.icon_back;
    public int titleId = 0;
    public String titleString;
    public boolean isNeedNavigate = true;
}
