package com.syvovia.library.info;

import java.util.List;

/**
 * One page of a paged reply: the number of pages and the page's records, left untyped.
 */
public class PagingModel {

    private int pages;
    private List<Object> datas;

    public int getPages() {
        return pages;
    }

    public List<Object> getDatas() {
        return datas;
    }
}
