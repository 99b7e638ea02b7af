/*
 * Pushes an EstateDetail into the activity_estate_info layout. setEstate and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits,
 * reads the estate and its nested EstateBean, formats each value through StringConvert and writes
 * the results into twenty-one TextViews. The constructor finds the views once through mapBindings
 * and keeps them in final fields, so executeBindings works only from those fields. The title view
 * is held by the parent class and is not written here.
 */
package com.jallenor.fyq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;

/**
 * Tracks one variable with two dirty bits, 0x1 for a new estate and 0x2 for a full invalidation,
 * and watches no observable fields.
 */
public class ActivityEstateInfoBindingImpl extends ActivityEstateInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views located by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title has an id; slot 22 puts it after the root at 0 and the twenty-one text
        // views at 1 to 21, which is why the constructor asks mapBindings for 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN here, like the root LinearLayout just above, is bindings[N] from the
     * constructor; the numbers are slots, and 1 to 21 are the text views filled in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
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

    /**
     * mapBindings walks the root once and returns a 23-slot array: tagged views land at their
     * numbered slot and the title at slot 22 through sViewsWithIds.
     */
    public ActivityEstateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityEstateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after capture removes the marker used to locate the view, so the tag is
        // free again for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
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
        // Stores this binding on the root so the root view can later be mapped back to it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even if setEstate is never
        // called; with no estate they receive whatever StringConvert returns for null input, or
        // for 0 in the useYears case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces whatever was pending, including the all-ones
                // initial value, with the invalidate bit 0x2 alone, which the 0x3 mask in
                // executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // before the next pass share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag, including the initial all-ones value, means a bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.estate is accepted; any other id returns false and changes nothing. A value for
     * estate that is not an EstateDetail fails the cast and throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jallenor.fyq.BR.estate == variableId) {
            setEstate((EstateDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEstate(@Nullable EstateDetail Estate) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees this
        // value.
        this.mEstate = Estate;
        synchronized(this) {
            // OR keeps a pending invalidate bit alongside the estate bit; either bit makes the
            // next pass rewrite every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the estate property changed; this is separate from
        // the view update that requestRebind schedules.
        notifyPropertyChanged(com.jallenor.fyq.BR.estate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is no change to react to, so no rebind is
        // ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step; a setEstate arriving during this pass sets
        // a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Raw values start null, and useYears at 0, so a null estate or a null nested bean still
        // gives every converter a defined input.
        java.lang.String estateRegionName = null;
        java.lang.String estateAddresspoint = null;
        java.lang.String estateEstateBuildingType = null;
        java.lang.String estateEstateDensityRate = null;
        java.lang.String estateEstatePeripheralFacilities = null;
        java.lang.String estateEstateEstateIntro = null;
        java.lang.String estateEstateParkingNum = null;
        java.lang.String estateEstateLandSquare = null;
        java.lang.String estateEstatePeripheralTraffic = null;
        java.lang.String estateEstateSaleLicense = null;
        java.lang.String estateEstateGreenRate = null;
        java.lang.String estateEstateCompanyMgr = null;
        java.lang.String estateEstateDateOpenS = null;
        java.lang.String estateEstateStatus = null;
        java.lang.String estateEstateSquare = null;
        java.lang.String estateEstatePropertyUsage = null;
        java.lang.String estateEstateCompanyDev = null;
        java.lang.String estateEstateDecoration = null;
        java.lang.String estateEstateMgrPrice = null;
        java.lang.String estateAprice = null;
        int estateEstateUseYears = 0;
        // mEstate is read once into a local, so the whole pass works from one estate even if
        // setEstate replaces it during the pass.
        com.jallenor.fyq.model.EstateDetail estate = mEstate;
        com.jallenor.fyq.model.EstateDetail.EstateBean estateEstate = null;

        // Formatted results; they remain null only when the 0x3 test below fails, and in that case
        // no view is written.
        java.lang.String stringConvertConvertEstateInfoEstateRegionName = null;
        java.lang.String stringConvertConvertEstateInfoEstateAddresspoint = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateBuildingType = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateDensityRate = null;
        java.lang.String stringConvertDelHtmlEstateEstatePeripheralFacilities = null;
        java.lang.String stringConvertDelHtmlEstateEstateEstateIntro = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateParkingNum = null;
        java.lang.String stringConvertConvertSquareEstateEstateLandSquare = null;
        java.lang.String stringConvertDelHtmlEstateEstatePeripheralTraffic = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateSaleLicense = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateGreenRate = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateCompanyMgr = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateDateOpenS = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateStatus = null;
        java.lang.String stringConvertConvertSquareEstateEstateSquare = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstatePropertyUsage = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateCompanyDev = null;
        java.lang.String stringConvertConvertEstateInfoEstateEstateDecoration = null;
        java.lang.String stringConvertConvertPriceEstateEstateMgrPrice = null;
        java.lang.String stringConvertConvertYearEstateEstateUseYears = null;
        java.lang.String stringConvertConvertPriceEstateAprice = null;

        // Example: setEstate leaves 0x1, invalidateAll leaves 0x2; 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2
        // are both non-zero, so any pending change recomputes all twenty-one values. Changes are
        // not tracked per field.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null estate skips these reads, so regionName, addresspoint, aprice and the
                // nested bean all stay null.
                if (estate != null) {
                    // read Estate.regionName
                    estateRegionName = estate.getRegionName();
                    // read Estate.addresspoint
                    estateAddresspoint = estate.getAddresspoint();
                    // read Estate.estate
                    estateEstate = estate.getEstate();
                    // read Estate.aprice
                    estateAprice = estate.getAprice();
                }


                // read StringConvert.convertEstateInfo(Estate.regionName)
                stringConvertConvertEstateInfoEstateRegionName = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateRegionName);
                // read StringConvert.convertEstateInfo(Estate.addresspoint)
                stringConvertConvertEstateInfoEstateAddresspoint = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateAddresspoint);
                // read StringConvert.convertPrice(Estate.aprice)
                stringConvertConvertPriceEstateAprice = com.jallenor.fyq.utils.StringConvert.convertPrice(estateAprice);


                // The nested bean is read only from a non-null estate; when it is null every
                // detail string stays null and useYears stays 0, so convertYear receives 0.
                if (estateEstate != null) {
                    // read Estate.estate.buildingType
                    estateEstateBuildingType = estateEstate.getBuildingType();
                    // read Estate.estate.densityRate
                    estateEstateDensityRate = estateEstate.getDensityRate();
                    // read Estate.estate.peripheralFacilities
                    estateEstatePeripheralFacilities = estateEstate.getPeripheralFacilities();
                    // read Estate.estate.estateIntro
                    estateEstateEstateIntro = estateEstate.getEstateIntro();
                    // read Estate.estate.parkingNum
                    estateEstateParkingNum = estateEstate.getParkingNum();
                    // read Estate.estate.landSquare
                    estateEstateLandSquare = estateEstate.getLandSquare();
                    // read Estate.estate.saleLicense
                    estateEstateSaleLicense = estateEstate.getSaleLicense();
                    // read Estate.estate.greenRate
                    estateEstateGreenRate = estateEstate.getGreenRate();
                    // read Estate.estate.companyMgr
                    estateEstateCompanyMgr = estateEstate.getCompanyMgr();
                    // read Estate.estate.dateOpenS
                    estateEstateDateOpenS = estateEstate.getDateOpenS();
                    // read Estate.estate.square
                    estateEstateSquare = estateEstate.getSquare();
                    // read Estate.estate.peripheralTraffic
                    estateEstatePeripheralTraffic = estateEstate.getPeripheralTraffic();
                    // read Estate.estate.companyDev
                    estateEstateCompanyDev = estateEstate.getCompanyDev();
                    // read Estate.estate.mgrPrice
                    estateEstateMgrPrice = estateEstate.getMgrPrice();
                    // read Estate.estate.propertyUsage
                    estateEstatePropertyUsage = estateEstate.getPropertyUsage();
                    // read Estate.estate.status
                    estateEstateStatus = estateEstate.getStatus();
                    // read Estate.estate.decoration
                    estateEstateDecoration = estateEstate.getDecoration();
                    // read Estate.estate.useYears
                    estateEstateUseYears = estateEstate.getUseYears();
                }


                // read StringConvert.convertEstateInfo(Estate.estate.buildingType)
                stringConvertConvertEstateInfoEstateEstateBuildingType = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateBuildingType);
                // read StringConvert.convertEstateInfo(Estate.estate.densityRate)
                stringConvertConvertEstateInfoEstateEstateDensityRate = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateDensityRate);
                // read StringConvert.delHtml(Estate.estate.peripheralFacilities)
                stringConvertDelHtmlEstateEstatePeripheralFacilities = com.jallenor.fyq.utils.StringConvert.delHtml(estateEstatePeripheralFacilities);
                // read StringConvert.delHtml(Estate.estate.estateIntro)
                stringConvertDelHtmlEstateEstateEstateIntro = com.jallenor.fyq.utils.StringConvert.delHtml(estateEstateEstateIntro);
                // read StringConvert.convertEstateInfo(Estate.estate.parkingNum)
                stringConvertConvertEstateInfoEstateEstateParkingNum = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateParkingNum);
                // read StringConvert.convertSquare(Estate.estate.landSquare)
                stringConvertConvertSquareEstateEstateLandSquare = com.jallenor.fyq.utils.StringConvert.convertSquare(estateEstateLandSquare);
                // read StringConvert.delHtml(Estate.estate.peripheralTraffic)
                stringConvertDelHtmlEstateEstatePeripheralTraffic = com.jallenor.fyq.utils.StringConvert.delHtml(estateEstatePeripheralTraffic);
                // read StringConvert.convertEstateInfo(Estate.estate.saleLicense)
                stringConvertConvertEstateInfoEstateEstateSaleLicense = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateSaleLicense);
                // read StringConvert.convertEstateInfo(Estate.estate.greenRate)
                stringConvertConvertEstateInfoEstateEstateGreenRate = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateGreenRate);
                // read StringConvert.convertEstateInfo(Estate.estate.companyMgr)
                stringConvertConvertEstateInfoEstateEstateCompanyMgr = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateCompanyMgr);
                // read StringConvert.convertEstateInfo(Estate.estate.dateOpenS)
                stringConvertConvertEstateInfoEstateEstateDateOpenS = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateDateOpenS);
                // read StringConvert.convertEstateInfo(Estate.estate.status)
                stringConvertConvertEstateInfoEstateEstateStatus = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateStatus);
                // read StringConvert.convertSquare(Estate.estate.square)
                stringConvertConvertSquareEstateEstateSquare = com.jallenor.fyq.utils.StringConvert.convertSquare(estateEstateSquare);
                // read StringConvert.convertEstateInfo(Estate.estate.propertyUsage)
                stringConvertConvertEstateInfoEstateEstatePropertyUsage = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstatePropertyUsage);
                // read StringConvert.convertEstateInfo(Estate.estate.companyDev)
                stringConvertConvertEstateInfoEstateEstateCompanyDev = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateCompanyDev);
                // read StringConvert.convertEstateInfo(Estate.estate.decoration)
                stringConvertConvertEstateInfoEstateEstateDecoration = com.jallenor.fyq.utils.StringConvert.convertEstateInfo(estateEstateDecoration);
                // read StringConvert.convertPrice(Estate.estate.mgrPrice)
                stringConvertConvertPriceEstateEstateMgrPrice = com.jallenor.fyq.utils.StringConvert.convertPrice(estateEstateMgrPrice);
                // read StringConvert.convertYear(Estate.estate.useYears)
                stringConvertConvertYearEstateEstateUseYears = com.jallenor.fyq.utils.StringConvert.convertYear(estateEstateUseYears);
        }
        // Same 0x3 test as above, so views are written only in a pass that also recomputed the
        // values; a pass with neither bit set leaves all twenty-one texts as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes go in slot-name order (1, 10, 11 … 2, 20, 21, 3 …), not screen order; each
            // write is independent, so the order has no effect.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringConvertConvertEstateInfoEstateRegionName);
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // one, so a repeat pass with the same estate leaves unchanged views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringConvertConvertEstateInfoEstateEstateParkingNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringConvertConvertEstateInfoEstateEstateDensityRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringConvertConvertEstateInfoEstateEstateGreenRate);
            // useYears is the only int field; slot 13 shows it through convertYear, so a missing
            // bean shows the result for 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringConvertConvertYearEstateEstateUseYears);
            // landSquare at 14 and square at 15 go through convertSquare, while mgrPrice at 17 and
            // aprice at 5 go through convertPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stringConvertConvertSquareEstateEstateLandSquare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stringConvertConvertSquareEstateEstateSquare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, stringConvertConvertEstateInfoEstateEstateCompanyMgr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, stringConvertConvertPriceEstateEstateMgrPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stringConvertConvertEstateInfoEstateEstateSaleLicense);
            // estateIntro at 19, peripheralFacilities at 20 and peripheralTraffic at 21 pass
            // through delHtml; the remaining slots all use convertEstateInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, stringConvertDelHtmlEstateEstateEstateIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringConvertConvertEstateInfoEstateAddresspoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, stringConvertDelHtmlEstateEstatePeripheralFacilities);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, stringConvertDelHtmlEstateEstatePeripheralTraffic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringConvertConvertEstateInfoEstateEstateCompanyDev);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringConvertConvertEstateInfoEstateEstateStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringConvertConvertPriceEstateAprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringConvertConvertEstateInfoEstateEstateDateOpenS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringConvertConvertEstateInfoEstateEstatePropertyUsage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringConvertConvertEstateInfoEstateEstateBuildingType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringConvertConvertEstateInfoEstateEstateDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): estate
        flag 1 (0x2L): null
    flag mapping end*/
}
