/*
 * Concrete binding for the house detail layout: it finds every needed view once, hands them to the
 * parent's fields, and writes data from the bound estate into nine text views. Pending work is
 * tracked in mDirtyFlags, where bit 0x1 means the estate was replaced and bit 0x2 means everything
 * must be redrawn. setEstate and invalidateAll set bits and request a rebind; executeBindings
 * later copies and clears the flags under the same lock, reads the estate, runs the StringConvert
 * conversions and sets the texts. Views therefore change only when that pass runs, not at the
 * moment a setter is called.
 */
package com.jallenor.fyq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;

public class ActivityHouseDetailBindingImpl extends ActivityHouseDetailBinding {

    /**
     * No included sub-layouts are bound, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 10 to 40 are filled here by
        // id, while slots 0 to 9 hold the root and the nine text views that receive data, making
        // 41 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.view_follow, 12);
        sViewsWithIds.put(R.id.iv_flow, 13);
        sViewsWithIds.put(R.id.tv_follow, 14);
        sViewsWithIds.put(R.id.tag_view, 15);
        sViewsWithIds.put(R.id.tv_info_detail, 16);
        sViewsWithIds.put(R.id.tv_surround, 17);
        sViewsWithIds.put(R.id.view_price_notify, 18);
        sViewsWithIds.put(R.id.tv_price_notify, 19);
        sViewsWithIds.put(R.id.view_open_notify, 20);
        sViewsWithIds.put(R.id.tv_open_notify, 21);
        sViewsWithIds.put(R.id.view_book, 22);
        sViewsWithIds.put(R.id.view_house_type, 23);
        sViewsWithIds.put(R.id.tv_type_count, 24);
        sViewsWithIds.put(R.id.tv_house_des, 25);
        sViewsWithIds.put(R.id.rc_house_type, 26);
        sViewsWithIds.put(R.id.view_estate_news, 27);
        sViewsWithIds.put(R.id.tv_info_count, 28);
        sViewsWithIds.put(R.id.tv_house_trends, 29);
        sViewsWithIds.put(R.id.rc_trends, 30);
        sViewsWithIds.put(R.id.view_dynamic_notify, 31);
        sViewsWithIds.put(R.id.tv_dynamic_notify, 32);
        sViewsWithIds.put(R.id.view_sales, 33);
        sViewsWithIds.put(R.id.tv_sales_more, 34);
        sViewsWithIds.put(R.id.rc_sales, 35);
        sViewsWithIds.put(R.id.tv_map_more, 36);
        sViewsWithIds.put(R.id.map_view, 37);
        sViewsWithIds.put(R.id.tabs, 38);
        sViewsWithIds.put(R.id.results, 39);
        sViewsWithIds.put(R.id.rc_recommends, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text views 1 to 9 are written only by executeBindings, which shows the estate value assigned
     * to each.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityHouseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest slot index, 40 for rc_recommends, so every index used
        // below fits; mapBindings walks the root view once to fill the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityHouseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the slot its id got in sViewsWithIds, for example banner is slot
        // 11 and map_view slot 37; the local field count is 0 because no observable sub-objects
        // are watched.
        super(bindingComponent, root, 0
            , (com.imooc.lib_commin_ui.banner.AutoScrollViewPager) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.baidu.mapapi.map.MapView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on each data view after the lookup has used it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills every text view even if no estate
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones starting value and any
                // pending estate bit, and 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the estate variable belongs to this layout; for any other id nothing is stored and
        // false tells the caller the variable is unknown here.
        if (com.jallenor.fyq.BR.estate == variableId) {
            setEstate((com.jallenor.fyq.model.EstateDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then puts null into the raw text views and feeds null or
     * zero values to the StringConvert conversions.
     */
    public void setEstate(@Nullable com.jallenor.fyq.model.EstateDetail Estate) {
        // The field is set before the bit so the pass that the bit triggers sees the new value.
        this.mEstate = Estate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding react to the estate property changing.
        notifyPropertyChanged(com.jallenor.fyq.BR.estate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to and
        // nothing is marked dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setEstate racing with this pass sets a fresh
        // bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mEstatePropertyUsage = null;
        int mEstateMaxMeasure = 0;
        java.util.List<java.lang.Integer> mEstateCountFList = null;
        java.lang.String mEstateAddresspoint = null;
        java.lang.String stringConvertPriceAprice = null;
        int mEstateMinMeasure = 0;
        java.lang.String mEstateEstateDateOpenS = null;
        com.jallenor.fyq.model.EstateDetail.EstateBean mEstateEstate = null;
        java.lang.String StringConvertRoomMEstateCountFList = null;
        // Read once into a local so the whole pass works from one estate even if setEstate runs in
        // the meantime.
        com.jallenor.fyq.model.EstateDetail mEstate = this.mEstate;
        java.lang.String mEstateAppointmentCount = null;
        java.lang.String mEstateProjectName = null;
        java.lang.String mEstateAprice = null;
        java.lang.String StringConvertAreaMEstateMinMeasureMEstateMaxMeasure = null;

        // The mask covers both bits; after setEstate the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null estate every local keeps its default, and the StringConvert calls
                // below still run with a null list, a null price and 0 for both measures.
                if (mEstate != null) {
                    // read Estate.propertyUsage
                    mEstatePropertyUsage = mEstate.getPropertyUsage();
                    // read Estate.maxMeasure
                    mEstateMaxMeasure = mEstate.getMaxMeasure();
                    // read Estate.countFList
                    mEstateCountFList = mEstate.getCountFList();
                    // read Estate.addresspoint
                    mEstateAddresspoint = mEstate.getAddresspoint();
                    // read Estate.minMeasure
                    mEstateMinMeasure = mEstate.getMinMeasure();
                    // read Estate.estate
                    mEstateEstate = mEstate.getEstate();
                    // read Estate.appointmentCount
                    mEstateAppointmentCount = mEstate.getAppointmentCount();
                    // read Estate.projectName
                    mEstateProjectName = mEstate.getProjectName();
                    // read Estate.aprice
                    mEstateAprice = mEstate.getAprice();
                }


                // read StringConvert.convertRoom(Estate.countFList)
                StringConvertRoomMEstateCountFList = com.jallenor.fyq.utils.StringConvert.convertRoom(mEstateCountFList);
                // read StringConvert.convertArea(Estate.minMeasure, Estate.maxMeasure)
                StringConvertAreaMEstateMinMeasureMEstateMaxMeasure = com.jallenor.fyq.utils.StringConvert.convertArea(mEstateMinMeasure, mEstateMaxMeasure);
                // read StringConvert.convertPrice(Estate.aprice)
                stringConvertPriceAprice = com.jallenor.fyq.utils.StringConvert.convertPrice(mEstateAprice);
            // The nested estate object may be null even when the outer estate is set; then the
            // open date view receives null.
            if (mEstateEstate != null) {
                // read Estate.estate.dateOpenS
                mEstateEstateDateOpenS = mEstateEstate.getDateOpenS();
            }
        }
        // Same mask as the block above, so views are written only in a pass where the values were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Views get, in order: project name, converted price, converted room list, converted
            // area range, property usage, open date, address point, appointment count, and the
            // address point again for view 9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mEstateProjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringConvertPriceAprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, StringConvertRoomMEstateCountFList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, StringConvertAreaMEstateMinMeasureMEstateMaxMeasure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mEstatePropertyUsage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mEstateEstateDateOpenS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mEstateAddresspoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mEstateAppointmentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mEstateAddresspoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): estate
        flag 1 (0x2L): null
    flag mapping end*/
}
