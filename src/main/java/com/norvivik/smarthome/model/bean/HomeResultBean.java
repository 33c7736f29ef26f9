/*
 * Holds a nested result tree in plain public fields: a top-level code with one DatasBean, which
 * carries count and paging integers plus a list of ResultListBean entries, each of which owns a
 * list of RoomsBean entries. Each class only stores and returns values; no method validates,
 * copies or derives anything, so the tree can be filled by direct field writes or by the setters
 * and read back either way. Every level implements Serializable, so the whole tree can go through
 * Java serialization as one object graph.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has code 0 and datas null, so readers must check datas before walking into the
 * nested levels.
 */
public class HomeResultBean implements Serializable {

          public int code;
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


          /**
           * Count, page number and offset default to 0, and toolBar and resultList to null.
           * Nothing ties count to the size of resultList, so the two can disagree when they are
           * set separately.
           */
          public static class DatasBean implements Serializable {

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

              /**
               * Returns the stored list itself, not a copy, so adding or removing entries through
               * the result changes this bean's contents.
               */
              public List<ResultListBean> getResultList() {
                  return resultList;
              }

              public String getToolBar() {
                  return toolBar;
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

              /**
               * Keeps the caller's list by reference, so later changes the caller makes to that
               * list show up here too.
               */
              public void setResultList(List<ResultListBean> resultList) {
                  this.resultList = resultList;
              }

              public void setToolBar(String toolBar) {
                  this.toolBar = toolBar;
              }

              /**
               * Each entry carries its rooms in its own list. Dates and flags stay as raw strings
               * with no parsing or checking.
               */
              public static class ResultListBean implements Serializable {

                  public String createBy;
                  public String createDate;
                  public String delFlag;
                  public String homename;
                  /**
                   * The boolean field is named isCheck, but its accessors are getCheck and
                   * setCheck. A mapper that binds by field name and one that binds by accessor
                   * name therefore see different property names, and both spellings matter when
                   * renaming.
                   */
                  public boolean isCheck;
                  public String id;
                  public String masterid;
                  public String mastername;
                  public String remarks;
                  public String updateBy;
                  public String updateDate;
                  /**
                   * Defaults to 0 like every int here. The field and the getPostion/setPostion
                   * pair share one spelling, so name-based binding can match either of them.
                   */
                  public int postion;
                public int getPostion(){
                    return postion;
                }
                public void setPostion(int postion){
                    this.postion = postion;
                }
                public boolean getCheck(){
                    return  isCheck;
                }
                public void  setCheck(boolean isCheck){
                    this.isCheck = isCheck;
                }
                  /**
                   * Declared after the accessor pairs but still an ordinary field. It stays null
                   * until set, so code that iterates rooms must handle a missing list.
                   */
                  public List<RoomsBean> rooms;

                  public String getCreateBy() {
                      return createBy;
                  }

                  public String getCreateDate() {
                      return createDate;
                  }

                  public String getDelFlag() {
                      return delFlag;
                  }

                  public String getHomename() {
                      return homename;
                  }

                  public String getId() {
                      return id;
                  }

                  public String getMasterid() {
                      return masterid;
                  }

                  public String getMastername() {
                      return mastername;
                  }

                  public String getRemarks() {
                      return remarks;
                  }

                  public List<RoomsBean> getRooms() {
                      return rooms;
                  }

                  public String getUpdateBy() {
                      return updateBy;
                  }

                  public String getUpdateDate() {
                      return updateDate;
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

                  public void setHomename(String homename) {
                      this.homename = homename;
                  }

                  public void setId(String id) {
                      this.id = id;
                  }

                  public void setMasterid(String masterid) {
                      this.masterid = masterid;
                  }

                  public void setMastername(String mastername) {
                      this.mastername = mastername;
                  }

                  public void setRemarks(String remarks) {
                      this.remarks = remarks;
                  }

                  public void setRooms(List<RoomsBean> rooms) {
                      this.rooms = rooms;
                  }

                  public void setUpdateBy(String updateBy) {
                      this.updateBy = updateBy;
                  }

                  public void setUpdateDate(String updateDate) {
                      this.updateDate = updateDate;
                  }

                  /**
                   * Each room records homeid alongside its own id. Nothing here checks that homeid
                   * matches the id of the entry whose list holds the room.
                   */
                  public static class RoomsBean implements Serializable {

                      public String createBy;
                      public String createDate;
                      public String delFlag;
                      public String homeid;
                      public String id;
                      /**
                       * nindex and roomtype are primitive ints, so a room whose data lacks them
                       * reads as 0, the same as an explicit 0.
                       */
                      public int nindex;
                      public String roomname;
                      public int roomtype;
                      public String updateBy;
                      public String updateDate;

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

                      public int getNindex() {
                          return nindex;
                      }

                      public String getRoomname() {
                          return roomname;
                      }

                      public int getRoomtype() {
                          return roomtype;
                      }

                      public String getUpdateBy() {
                          return updateBy;
                      }

                      public String getUpdateDate() {
                          return updateDate;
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

                      public void setNindex(int nindex) {
                          this.nindex = nindex;
                      }

                      public void setRoomname(String roomname) {
                          this.roomname = roomname;
                      }

                      public void setRoomtype(int roomtype) {
                          this.roomtype = roomtype;
                      }

                      public void setUpdateBy(String updateBy) {
                          this.updateBy = updateBy;
                      }

                      public void setUpdateDate(String updateDate) {
                          this.updateDate = updateDate;
                      }
                  }
              }
          }

}
