/*
 * Maps this app's nine data-bound layouts to their binding classes, and converts between root
 * tags, layout resource ids and variable names. getDataBinder first turns a layout resource id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before it constructs the matching Impl.
 * getLayoutId goes the other way, from a tag to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into a variable name through InnerBrLookup. Every table is
 * static and filled once, and the two layout tables must list the same nine layouts with the same
 * tag strings as the switch.
 */
package com.jallenor.fyq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.databinding.ActivityEstateInfoBindingImpl;
import com.jallenor.fyq.databinding.ActivityHouseDetailBindingImpl;
import com.jallenor.fyq.databinding.ActivityHouseMessageBindingImpl;
import com.jallenor.fyq.databinding.ActivityLoansCalculatorBindingImpl;
import com.jallenor.fyq.databinding.ActivityMainBindingImpl;
import com.jallenor.fyq.databinding.ActivityModifyInfoBindingImpl;
import com.jallenor.fyq.databinding.ActivitySalesDetailBindingImpl;
import com.jallenor.fyq.databinding.ActivitySalesListBindingImpl;
import com.jallenor.fyq.databinding.FragmentHomeBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-bound layout of the app to its binding class. The layout's root carries the tag
 * "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
     * 0 can only mean that the layout does not belong to this mapper.
     */
    private static final int LAYOUT_ACTIVITYESTATEINFO = 1;

    private static final int LAYOUT_ACTIVITYHOUSEDETAIL = 2;

    private static final int LAYOUT_ACTIVITYHOUSEMESSAGE = 3;

    private static final int LAYOUT_ACTIVITYLOANSCALCULATOR = 4;

    private static final int LAYOUT_ACTIVITYMAIN = 5;

    private static final int LAYOUT_ACTIVITYMODIFYINFO = 6;

    private static final int LAYOUT_ACTIVITYSALESDETAIL = 7;

    private static final int LAYOUT_ACTIVITYSALESLIST = 8;

    private static final int LAYOUT_FRAGMENTHOME = 9;

    /**
     * The capacity of 9 matches the nine puts below; it only sizes the array at first and is not a
     * limit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_estate_info, LAYOUT_ACTIVITYESTATEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_house_detail, LAYOUT_ACTIVITYHOUSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_house_message, LAYOUT_ACTIVITYHOUSEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_loans_calculator, LAYOUT_ACTIVITYLOANSCALCULATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_modify_info, LAYOUT_ACTIVITYMODIFYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_sales_detail, LAYOUT_ACTIVITYSALESDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.activity_sales_list, LAYOUT_ACTIVITYSALESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenor.fyq.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id that was never put yields 0, the if is skipped and the method
        // returns null, which leaves the layout to any other mapper that is consulted.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag was not inflated from one of these data-bound layouts, or its
            // tag was cleared, so no binding can be built from it.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYESTATEINFO: {
                    // The string constant calls equals, so a tag that is not a String, or that
                    // names another layout, counts as a mismatch.
                    if ("layout/activity_estate_info_0".equals(tag)) {
                        return new ActivityEstateInfoBindingImpl(component, view);
                    }
                    // A root tagged for another layout ends in an exception, so a wrong view is
                    // never returned as a binding of this class.
                    throw new IllegalArgumentException("The tag for activity_estate_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHOUSEDETAIL: {
                    if ("layout/activity_house_detail_0".equals(tag)) {
                        return new ActivityHouseDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_house_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHOUSEMESSAGE: {
                    if ("layout/activity_house_message_0".equals(tag)) {
                        return new ActivityHouseMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_house_message is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOANSCALCULATOR: {
                    if ("layout/activity_loans_calculator_0".equals(tag)) {
                        return new ActivityLoansCalculatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loans_calculator is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMODIFYINFO: {
                    if ("layout/activity_modify_info_0".equals(tag)) {
                        return new ActivityModifyInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSALESDETAIL: {
                    if ("layout/activity_sales_detail_0".equals(tag)) {
                        return new ActivitySalesDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sales_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSALESLIST: {
                    if ("layout/activity_sales_list_0".equals(tag)) {
                        return new ActivitySalesListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sales_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
            }
        }
        // Only unknown layout ids reach this line, because each of the nine cases either returns
        // or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the app's bound layouts has a <merge> root, so there is nothing to bind here.
        if(views == null || views.length == 0) {
            return null;
        }
        // A non-empty array also ends here, so this overload yields null for every input.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0, which callers read as "no layout".
        if (tag == null) {
            return 0;
        }
        // Example: "layout/activity_main_0" yields R.layout.activity_main, while
        // "layout/activity_main_1" is not a key, HashMap.get returns null and the result is 0
        // instead of a failed unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 2 map to names; for any other id, SparseArray.get returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * This holder class, like InnerLayoutIdLookup, is a nested class, so its table is built only
     * when the class is first used.
     */
    private static class InnerBrLookup {
        /**
         * The keys are the BR constants themselves, so the names follow BR's numbering; a new
         * variable needs its own put here.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.estate, "estate");
            sKeys.put(BR.user, "user");
        }
    }

    /**
     * This table is the inverse of the tag check in getDataBinder: each tag string here must equal
     * the string that getDataBinder tests for the same layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_estate_info_0", com.jallenor.fyq.R.layout.activity_estate_info);
            sKeys.put("layout/activity_house_detail_0", com.jallenor.fyq.R.layout.activity_house_detail);
            sKeys.put("layout/activity_house_message_0", com.jallenor.fyq.R.layout.activity_house_message);
            sKeys.put("layout/activity_loans_calculator_0", com.jallenor.fyq.R.layout.activity_loans_calculator);
            sKeys.put("layout/activity_main_0", com.jallenor.fyq.R.layout.activity_main);
            sKeys.put("layout/activity_modify_info_0", com.jallenor.fyq.R.layout.activity_modify_info);
            sKeys.put("layout/activity_sales_detail_0", com.jallenor.fyq.R.layout.activity_sales_detail);
            sKeys.put("layout/activity_sales_list_0", com.jallenor.fyq.R.layout.activity_sales_list);
            sKeys.put("layout/fragment_home_0", com.jallenor.fyq.R.layout.fragment_home);
        }
    }
}
