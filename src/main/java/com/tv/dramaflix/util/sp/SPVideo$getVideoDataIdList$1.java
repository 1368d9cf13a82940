package com.tv.dramaflix.util.sp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/***
 * 视频的 dataIds 的类型
 */
public final class SPVideo$getVideoDataIdList$1 extends TypeToken<List<? extends Long>> {
}
