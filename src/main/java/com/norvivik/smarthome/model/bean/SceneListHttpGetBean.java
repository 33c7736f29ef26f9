/*
 * Response whose datas wraps a resultList of SceneListGetBean.ScenelistBean entries.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SceneListHttpGetBean implements Serializable {
    /**
     * Null until set, so getDatas().getResultList() throws NullPointerException when no datas has
     * been stored.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private List<SceneListGetBean.ScenelistBean> resultList;

        public List<SceneListGetBean.ScenelistBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<SceneListGetBean.ScenelistBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Declares no members, and the element type of resultList is
         * SceneListGetBean.ScenelistBean, not this class.
         */
        public static class ResultListBean implements Serializable {

        }
    }
}
