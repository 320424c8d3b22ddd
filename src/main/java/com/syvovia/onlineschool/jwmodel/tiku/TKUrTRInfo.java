/*
 * Serializable holder that sorts question entries by kind into four lists: single choice, multiple
 * choice, true/false and short answer. The four entry lists start empty, while the four matching
 * id lists stay null until something assigns them.
 */
package com.syvovia.onlineschool.jwmodel.tiku;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TKUrTRInfo  implements Serializable {
    //单选
    public List<TKQIoList> danxtInfoList = new ArrayList<>();
    //多选
    public List<TKQIoList> duoxtInfoList = new ArrayList<>();
    //判断
    public List<TKQIoList> pdtInfoList= new ArrayList<>();
    //简答
    public List<TKQIoList> jdtInfoList =new ArrayList<>();
    //单选id
    public  List<String> danxtIdList;
    //多选id
    public  List<String> duoxtIdList;
    //判断id
    public  List<String> pdtIdList;
    //简答id
    public  List<String> jdtIdList;
}
