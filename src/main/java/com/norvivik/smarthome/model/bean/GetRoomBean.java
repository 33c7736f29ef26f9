/*
 * Holds a room list reply: a code plus a DatasBean, whose count, curPageNO, offset and toolBar
 * describe a page and whose resultList holds one ResultListBean per room. Only ResultListBean
 * implements Serializable, so a single room can go through Java serialization while GetRoomBean
 * and DatasBean cannot. The classes only store and return values.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class GetRoomBean {

    public int code;
    /**
     * Null until set, so check getDatas() before calling getResultList(), since either level may
     * be null.
     */
    public DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * count, curPageNO and offset are independent ints; nothing here derives offset from the
         * page number or checks count against resultList.size().
         */
        public int count;
        public int curPageNO;
        public int offset;
        public String toolBar;
        public List<ResultListBean> resultList;

        public int getCount() {
            return count;
        }

        public int getCurPageNO() {
            return curPageNO;
        }

        public int getOffset() {
            return offset;
        }

        public String getToolBar() {
            return toolBar;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCurPageNO(int curPageNO) {
            this.curPageNO = curPageNO;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setToolBar(String toolBar) {
            this.toolBar = toolBar;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One room entry; besides the fields listed in the comment inside, it also carries homeid,
         * nindex and roomname.
         */
        public static class ResultListBean implements Serializable {
            /**
             * countDevice : 房间下设备数量
             * createBy : 创建人
             * createDate : 创建时间
             * delFlag : 删除标示(1：无效)
             * id : 房间id
             * roomtype : 房间类型(数字)
             * updateDate : 更新时间
             */

            public int countDevice;
            public String createBy;
            /**
             * createDate and updateDate are kept as Strings, and no parsing to a date happens
             * here.
             */
            public String createDate;
            /**
             * A String, so compare it as text, e.g. "1".equals(delFlag), not as a number; a null
             * delFlag makes delFlag.equals throw.
             */
            public String delFlag;
            public String homeid;
            /**
             * A String, so match rooms with equals, not ==.
             */
            public String id;
            /**
             * A String, so sorting rooms by it compares text: "10" sorts before "9" unless it is
             * parsed to an int first.
             */
            public String nindex;
            public String roomname;
            /**
             * An int, so an unset value reads as 0, not null.
             */
            public int roomtype;
            public String updateDate;

            public int getCountDevice() {
                return countDevice;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getHomeid() {
                return homeid;
            }

            public String getId() {
                return id;
            }

            public String getNindex() {
                return nindex;
            }

            public String getRoomname() {
                return roomname;
            }

            public int getRoomtype() {
                return roomtype;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setCountDevice(int countDevice) {
                this.countDevice = countDevice;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setHomeid(String homeid) {
                this.homeid = homeid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNindex(String nindex) {
                this.nindex = nindex;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public void setRoomtype(int roomtype) {
                this.roomtype = roomtype;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
