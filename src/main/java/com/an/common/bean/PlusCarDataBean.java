/*
 * A generic page of parking lot results whose element type is chosen by the caller; the total is
 * an int.
 */
package com.an.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 停车场查询分页数据：{count, result}。
 * count 为记录总数（用于判断是否还有下一页），result 为本页记录，可能为 null。
 */
public class PlusCarDataBean<T> implements Serializable {

    public int count;    //记录总数
    /**
     * The class is Serializable, but serializing it succeeds only if this list and its elements
     * are serializable too.
     */
    public List<T> result;    //本页记录

    public int getCount() {
        return count;
    }

    public List<T> getResult() {
        return result;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
