package com.syvovia.onlineschool.jwmodel.my;

import java.io.Serializable;

/**
 * 反馈记录九宫格的数据项；MyFeackRerdActivity只用它声明列表，不取任何字段
 */
public class NineGridTestModel implements Serializable {
}
