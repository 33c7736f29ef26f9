package com.an.common.bean;

/**
 * 一条布防撤防记录。
 * 通过Router传给详情页面,所以实现Serializable(继承自PlusAlarmOneBean)。
 * 字段(标题、内容、时间、类型描述)与防区报警记录相同,沿用PlusAlarmOneBean。
 */
public class PlusProtectionItemBean extends PlusAlarmOneBean {
}
