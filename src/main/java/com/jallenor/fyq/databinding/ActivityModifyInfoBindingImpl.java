/*
 * A concrete binding for activity_modify_info that writes the current User into three TextViews:
 * the nickname at slot 1, the gender at slot 2 (tvGender) and the masked mobile at slot 3.
 * setUser, or setVariable with BR.user, stores the user and sets dirty bit 0x1, while
 * invalidateAll sets 0x2. requestRebind then schedules executeBindings, which takes the flags
 * under the lock and, if either bit is set, reads the user's fields and sets all three texts. The
 * texts are computed from mUser at pass time, so only the latest user set before a pass is shown.
 */
package com.jallenor.fyq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;
import com.jallenor.fyq.model.User;

/**
 * Fills the profile rows from one User: the nickname as it is, the gender through
 * StringConvert.convertGender and the mobile masked by StringConvert.hideMobile.
 */
public class ActivityModifyInfoBindingImpl extends ActivityModifyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are the root and the bound texts (tv_gender among them, so it is matched by
        // its tag rather than its id); the rows and the avatar take 4 to 9.
        sIncludes = null;
        // Only views that are not bound get ids here; the bound texts in slots 1 to 3 are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_avatar, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.view_name, 6);
        sViewsWithIds.put(R.id.view_gender, 7);
        sViewsWithIds.put(R.id.view_pwd, 8);
        sViewsWithIds.put(R.id.view_mobile, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityModifyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 3 are found by tag and 4 to 9 by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityModifyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvGender is slot 2, passed second to follow the base constructor's order; the two other
        // bound texts stay in this class as mboundView1 and mboundView3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the slots are filled, the tags used to find these views are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGender.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and executeBindings tests 0x3, so this alone
                // refills all three texts even when no user has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is user (BR.user).
        if (com.jallenor.fyq.BR.user == variableId) {
            // A variable that is not a User fails here with a ClassCastException; null passes
            // through as no user.
            setUser((User) variable);
        }
        else {
            // Other ids return false, which tells the caller the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // The OR keeps a pending 0x2. Example: right after construction the flags are 0x2,
            // setUser makes them 0x3, and the next pass sees both bits.
            mDirtyFlags |= 0x1L;
        }
        // This tells any callbacks registered on this binding that BR.user changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(com.jallenor.fyq.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The User object is not observed, so changes inside it appear only after setUser or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting inside the lock means a setUser that arrives during the pass sets 0x1
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickName = null;
        int userGender = 0;
        java.lang.String userMobile = null;
        // mUser is read once, so the whole pass works from one user reference.
        User user = mUser;
        java.lang.String stringConvertConvertGenderUserGender = null;
        java.lang.String stringConvertHideMobileUserMobile = null;

        // Example: flags 0x1 & 0x3 = 0x1, which is non-zero, so the texts are computed; with flags
        // 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the nickname stays empty, the gender reads 未知 and the
                // mobile is empty.
                if (user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.gender
                    userGender = user.getGender();
                    // read user.mobile
                    userMobile = user.getMobile();
                }


                // read StringConvert.convertGender(user.gender)
                stringConvertConvertGenderUserGender = com.jallenor.fyq.utils.StringConvert.convertGender(userGender);
                // read StringConvert.hideMobile(user.mobile)
                stringConvertHideMobileUserMobile = com.jallenor.fyq.utils.StringConvert.hideMobile(userMobile);
        }
        // This uses the same mask as the block above, so the three texts are set together from the
        // values just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringConvertHideMobileUserMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, stringConvertConvertGenderUserGender);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
