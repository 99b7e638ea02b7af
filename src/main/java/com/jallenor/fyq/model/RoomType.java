/*
 * Describes one room type of an estate as plain fields with accessors, plus a nested
 * EstatePhotosListBean type for its photos. EstateBean holds these in its propertyRoomTypeList.
 * Both types implement Serializable, so room types can be written along with an EstateDetail that
 * holds them. No method contains logic; ints read 0 and references read null until set.
 */
package com.jallenor.fyq.model;

import java.io.Serializable;
import java.util.List;

public class RoomType implements Serializable {

    private String roomTypeID;
    /**
     * estateId is a String, and nothing here checks it against any estate's id.
     */
    private String estateId;
    /**
     * countF, countT and countW are separate ints, stored as given with no range check.
     */
    private int countF;
    private int countT;
    private int square;
    private int countW;
    private String description;
    private int avilStatus;
    private int total;
    private int status;
    /**
     * Despite sharing a name with EstateBean's estatePhotosList, this list holds a different
     * element type, EstatePhotosListBean. It is stored and returned by reference.
     */
    private List<EstatePhotosListBean> estatePhotosList;

    public String getRoomTypeID() {
        return roomTypeID;
    }

    public void setRoomTypeID(String roomTypeID) {
        this.roomTypeID = roomTypeID;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public int getCountF() {
        return countF;
    }

    public void setCountF(int countF) {
        this.countF = countF;
    }

    public int getCountT() {
        return countT;
    }

    public void setCountT(int countT) {
        this.countT = countT;
    }

    public int getSquare() {
        return square;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    public int getCountW() {
        return countW;
    }

    public void setCountW(int countW) {
        this.countW = countW;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAvilStatus() {
        return avilStatus;
    }

    public void setAvilStatus(int avilStatus) {
        this.avilStatus = avilStatus;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<EstatePhotosListBean> getEstatePhotosList() {
        return estatePhotosList;
    }

    public void setEstatePhotosList(List<EstatePhotosListBean> estatePhotosList) {
        this.estatePhotosList = estatePhotosList;
    }

    /**
     * One photo record: a filePath String plus picTypeInt and status ints, all stored as given.
     */
    public static class EstatePhotosListBean implements Serializable {

        private String filePath;
        private int picTypeInt;
        private int status;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getPicTypeInt() {
            return picTypeInt;
        }

        public void setPicTypeInt(int picTypeInt) {
            this.picTypeInt = picTypeInt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
