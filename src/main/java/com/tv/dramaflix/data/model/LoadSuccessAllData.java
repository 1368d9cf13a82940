package com.tv.dramaflix.data.model;

/**
 * 请求成功所有页面的数据
 */

public final class LoadSuccessAllData {

}
