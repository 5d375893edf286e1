/*
 * Holds a shelf-status response in which the status may appear under data or at the top level.
 * STATUS_ADD_SHELF defines the value 1.
 */
package com.ss.union.interactstory.model;

public class UserBookShelfStatus extends BaseResponseModel {
    public static final int STATUS_ADD_SHELF = 1;

    public DataBean data;

    // Shelf state when the response's data object is this model itself (1 = on the shelf)
    public int status;

    public int getStatus() {
        return status;
    }

    /**
     * Checks only the response code and whether data is present, not either status value. A
     * response can therefore pass this check with a status of 0.
     */
    public boolean isValid() {
        return getCode() == 0 && getData() != null;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
