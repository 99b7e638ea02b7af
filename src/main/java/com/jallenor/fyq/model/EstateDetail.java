/*
 * Holds the full detail of one estate project as plain fields, each with a getter and setter. It
 * nests two Serializable types: InformationListBean for text entries, and EstateBean for further
 * project attributes, room types and photo groups. The only method with logic is
 * EstateBean.getDateOpenS, which substitutes a placeholder for null or empty text. Every other
 * accessor stores or returns its value exactly as given. Unset fields read 0, 0.0, false or null.
 */
package com.jallenor.fyq.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so default Java serialization writes every field, including the nested
 * EstateBean and the three lists. Every object actually held in those lists must itself be
 * serializable, or writing fails with NotSerializableException.
 */
public class EstateDetail implements Serializable {

    /**
     * Capitalized, unlike the other fields. setRemarks assigns it without this, which works
     * because the parameter name differs in case.
     */
    private String Remarks;
    private int id;
    private String projectName;
    /**
     * Kept as a String, so any formatting or units arrive exactly as stored; nothing here parses
     * it into a number.
     */
    private String aprice;
    private String propertyUsage;
    /**
     * Together with maxMeasure this forms a size range. Both are ints that default to 0 when never
     * set, and the setters store each bound as given without comparing the two.
     */
    private int minMeasure;
    private int maxMeasure;
    private int regionId;
    private String regionName;
    /**
     * Its accessors are isIsVerificationCode and setIsVerificationCode, which bean introspection
     * maps to a property named isVerificationCode. It reads false until set.
     */
    private boolean isVerificationCode;
    /**
     * Held as a String, separate from the int id; no code here ties the two together.
     */
    private String estateID;
    /**
     * EstateBean carries its own mainImg, propertyUsage and companyDev. Those are independent
     * copies, and setting one here does not change the nested one.
     */
    private String mainImg;
    private String preSaleDate;
    private String companyDev;
    private int surplusNumber;
    /**
     * addressXpoint and addressYpoint are doubles that read 0.0 until set, so a zero pair can also
     * mean no coordinates were supplied. addresspoint is a separate String that nothing here keeps
     * in step with them.
     */
    private double addressXpoint;
    private double addressYpoint;
    private String addresspoint;
    private String tags;
    private String discounCustom;
    /**
     * phone400 and extensionNumber are Strings, which keeps any leading zeros or separators that
     * an int would drop.
     */
    private String phone400;
    private String extensionNumber;
    /**
     * Null until setEstate is called, so callers must check it before reaching its lists or
     * getDateOpenS.
     */
    private EstateBean estate;
    /**
     * The four flags read false until set, and each has a plain isX/setX pair with no logic.
     */
    private boolean projectFollowSetBl;
    private boolean dynamicSetBl;
    private boolean openSetBl;
    private boolean priceSetBl;
    /**
     * Stored as a String while enrollCount is an int, so callers must read the two counts
     * differently.
     */
    private String appointmentCount;
    private int enrollCount;
    private int inRuleId;
    /**
     * All three lists are stored and returned by reference. Each setter keeps the caller's list
     * and each getter hands back that same object, so changes through either side are seen by
     * both. Each getter returns null if its setter was never called.
     */
    private List<Integer> countFList;
    private List<Sales> projectAdviserList;
    private List<InformationListBean> informationList;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getProjectName() {
        return projectName;
    }
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    public String getAprice() {
        return aprice;
    }
    public void setAprice(String aprice) {
        this.aprice = aprice;
    }
    public String getPropertyUsage() {
        return propertyUsage;
    }
    public void setPropertyUsage(String propertyUsage) {
        this.propertyUsage = propertyUsage;
    }
    public int getMinMeasure() {
        return minMeasure;
    }
    public void setMinMeasure(int minMeasure) {
        this.minMeasure = minMeasure;
    }
    public int getMaxMeasure() {
        return maxMeasure;
    }
    public void setMaxMeasure(int maxMeasure) {
        this.maxMeasure = maxMeasure;
    }
    public int getRegionId() {
        return regionId;
    }
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
    public String getRegionName() {
        return regionName;
    }
    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
    public boolean isIsVerificationCode() {
        return isVerificationCode;
    }
    public void setIsVerificationCode(boolean isVerificationCode) {
        this.isVerificationCode = isVerificationCode;
    }
    public String getEstateID() {
        return estateID;
    }
    public void setEstateID(String estateID) {
        this.estateID = estateID;
    }
    public String getMainImg() {
        return mainImg;
    }
    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }
    public String getPreSaleDate() {
        return preSaleDate;
    }
    public void setPreSaleDate(String preSaleDate) {
        this.preSaleDate = preSaleDate;
    }
    public String getCompanyDev() {
        return companyDev;
    }
    public void setCompanyDev(String companyDev) {
        this.companyDev = companyDev;
    }
    public int getSurplusNumber() {
        return surplusNumber;
    }
    public void setSurplusNumber(int surplusNumber) {
        this.surplusNumber = surplusNumber;
    }
    public double getAddressXpoint() {
        return addressXpoint;
    }
    public void setAddressXpoint(double addressXpoint) {
        this.addressXpoint = addressXpoint;
    }
    public double getAddressYpoint() {
        return addressYpoint;
    }
    public void setAddressYpoint(double addressYpoint) {
        this.addressYpoint = addressYpoint;
    }
    public String getAddresspoint() {
        return addresspoint;
    }
    public void setAddresspoint(String addresspoint) {
        this.addresspoint = addresspoint;
    }
    public String getTags() {
        return tags;
    }
    public void setTags(String tags) {
        this.tags = tags;
    }
    public String getDiscounCustom() {
        return discounCustom;
    }
    public void setDiscounCustom(String discounCustom) {
        this.discounCustom = discounCustom;
    }
    public String getPhone400() {
        return phone400;
    }
    public void setPhone400(String phone400) {
        this.phone400 = phone400;
    }
    public String getExtensionNumber() {
        return extensionNumber;
    }
    public void setExtensionNumber(String extensionNumber) {
        this.extensionNumber = extensionNumber;
    }
    public String getAppointmentCount() {
        return appointmentCount;
    }
    public void setAppointmentCount(String appointmentCount) {
        this.appointmentCount = appointmentCount;
    }
    public int getEnrollCount() {
        return enrollCount;
    }
    public void setEnrollCount(int enrollCount) {
        this.enrollCount = enrollCount;
    }
    public int getInRuleId() {
        return inRuleId;
    }
    public void setInRuleId(int inRuleId) {
        this.inRuleId = inRuleId;
    }
    public EstateBean getEstate() {
        return estate;
    }
    public void setEstate(EstateBean estate) {
        this.estate = estate;
    }
    public List<Sales> getProjectAdviserList() {
        return projectAdviserList;
    }
    public void setProjectAdviserList(List<Sales> projectAdviserList) {
        this.projectAdviserList = projectAdviserList;
    }
    public List<Integer> getCountFList() {
        return countFList;
    }
    public void setCountFList(List<Integer> countFList) {
        this.countFList = countFList;
    }
    public List<InformationListBean> getInformationList() {
        return informationList;
    }
    public void setInformationList(List<InformationListBean> informationList) {
        this.informationList = informationList;
    }
    public String getRemarks() {
        return Remarks;
    }
    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
    public boolean isPriceSetBl() {
        return priceSetBl;
    }
    public void setPriceSetBl(boolean priceSetBl) {
        this.priceSetBl = priceSetBl;
    }
    public boolean isOpenSetBl() {
        return openSetBl;
    }
    public void setOpenSetBl(boolean openSetBl) {
        this.openSetBl = openSetBl;
    }
    public boolean isDynamicSetBl() {
        return dynamicSetBl;
    }
    public void setDynamicSetBl(boolean dynamicSetBl) {
        this.dynamicSetBl = dynamicSetBl;
    }
    public boolean isProjectFollowSetBl() {
        return projectFollowSetBl;
    }
    public void setProjectFollowSetBl(boolean projectFollowSetBl) {
        this.projectFollowSetBl = projectFollowSetBl;
    }
    /**
     * Serializable value type for one text entry. id is an int, while addTime is kept as a String
     * and passed through unparsed.
     */
    public static class InformationListBean implements Serializable{

        private int id;
        private String title;
        private String content;
        private String addTime;
        private String introduce;
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getContent() {
            return content;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public String getAddTime() {
            return addTime;
        }
        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
        public String getIntroduce() {
            return introduce;
        }
        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }

    /**
     * Serializable holder for the project's further attributes. Most values, including figures
     * such as parkingNum, greenRate and mgrPrice, are Strings passed through as stored.
     */
    public static class EstateBean implements Serializable{

        private String mainImg;
        /**
         * The only int among EstateBean's scalar fields; it reads 0 when never set.
         */
        private int useYears;
        private String propertyUsage;
        private String densityRate;
        private String greenRate;
        private String status;
        private String companyDev;
        private String buildingType;
        private String decoration;
        private String parkingNum;
        private String landSquare;
        private String square;
        private String companyMgr;
        private String mgrPrice;
        private String saleLicense;
        private String estateIntro;
        private String peripheralTraffic;
        private String peripheralFacilities;
        /**
         * dateOpen and dateOpenS are separate fields. Only getDateOpenS substitutes a placeholder,
         * so getDateOpen can still return null or an empty string.
         */
        private String dateOpen;
        private String dateOpenS;
        /**
         * Photos are held in two ways: estatePhotosList groups them by photoType through
         * EstatePhotosListBeanX, while estatePhotosAllList is a flat list. Nothing here derives
         * one from the other, so each must be set on its own.
         */
        private List<RoomType> propertyRoomTypeList;
        private List<EstatePhotosListBeanX> estatePhotosList;
        private List<Photo> estatePhotosAllList;

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public int getUseYears() {
            return useYears;
        }

        public void setUseYears(int useYears) {
            this.useYears = useYears;
        }

        public String getPropertyUsage() {
            return propertyUsage;
        }

        public void setPropertyUsage(String propertyUsage) {
            this.propertyUsage = propertyUsage;
        }

        public String getDensityRate() {
            return densityRate;
        }

        public void setDensityRate(String densityRate) {
            this.densityRate = densityRate;
        }

        public String getGreenRate() {
            return greenRate;
        }

        public void setGreenRate(String greenRate) {
            this.greenRate = greenRate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCompanyDev() {
            return companyDev;
        }

        public void setCompanyDev(String companyDev) {
            this.companyDev = companyDev;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getParkingNum() {
            return parkingNum;
        }

        public void setParkingNum(String parkingNum) {
            this.parkingNum = parkingNum;
        }

        public String getLandSquare() {
            return landSquare;
        }

        public void setLandSquare(String landSquare) {
            this.landSquare = landSquare;
        }

        public String getSquare() {
            return square;
        }

        public void setSquare(String square) {
            this.square = square;
        }

        public String getCompanyMgr() {
            return companyMgr;
        }

        public void setCompanyMgr(String companyMgr) {
            this.companyMgr = companyMgr;
        }

        public String getMgrPrice() {
            return mgrPrice;
        }

        public void setMgrPrice(String mgrPrice) {
            this.mgrPrice = mgrPrice;
        }

        public String getSaleLicense() {
            return saleLicense;
        }

        public void setSaleLicense(String saleLicense) {
            this.saleLicense = saleLicense;
        }

        public String getEstateIntro() {
            return estateIntro;
        }

        public void setEstateIntro(String estateIntro) {
            this.estateIntro = estateIntro;
        }

        public String getPeripheralTraffic() {
            return peripheralTraffic;
        }

        public void setPeripheralTraffic(String peripheralTraffic) {
            this.peripheralTraffic = peripheralTraffic;
        }

        public String getPeripheralFacilities() {
            return peripheralFacilities;
        }

        public void setPeripheralFacilities(String peripheralFacilities) {
            this.peripheralFacilities = peripheralFacilities;
        }

        public String getDateOpen() {
            return dateOpen;
        }

        public void setDateOpen(String dateOpen) {
            this.dateOpen = dateOpen;
        }

        /**
         * TextUtils.isEmpty is true for null or a zero-length string, and in that case a fixed
         * placeholder text is returned. For example, null or "" gives the placeholder, while a
         * single space is not empty and is returned unchanged.
         */
        public String getDateOpenS() {
            if (TextUtils.isEmpty(dateOpenS)){
                return "暂无";
            }
            return dateOpenS;
        }

        public void setDateOpenS(String dateOpenS) {
            this.dateOpenS = dateOpenS;
        }

        public List<RoomType> getPropertyRoomTypeList() {
            return propertyRoomTypeList;
        }

        public void setPropertyRoomTypeList(List<RoomType> propertyRoomTypeList) {
            this.propertyRoomTypeList = propertyRoomTypeList;
        }

        public List<EstatePhotosListBeanX> getEstatePhotosList() {
            return estatePhotosList;
        }

        public void setEstatePhotosList(List<EstatePhotosListBeanX> estatePhotosList) {
            this.estatePhotosList = estatePhotosList;
        }

        public List<Photo> getEstatePhotosAllList() {
            return estatePhotosAllList;
        }

        public void setEstatePhotosAllList(List<Photo> estatePhotosAllList) {
            this.estatePhotosAllList = estatePhotosAllList;
        }

        /**
         * One group of photos sharing a photoType label. Its list is stored and returned by
         * reference, like the outer lists.
         */
        public static class EstatePhotosListBeanX implements Serializable {
            private String photoType;
            private List<Photo> photoList;
            public String getPhotoType() {
                return photoType;
            }

            public void setPhotoType(String photoType) {
                this.photoType = photoType;
            }

            public List<Photo> getPhotoList() {
                return photoList;
            }

            public void setPhotoList(List<Photo> photoList) {
                this.photoList = photoList;
            }
        }
    }

}
