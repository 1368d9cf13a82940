package com.tv.dramaflix.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import callbacks.AppCallbacks
import cn.dataeye.android.utils.h_2

class PushWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * The Result returned is the same whatever pushWorkAction does, unless h_2.u throws.
     */
    override fun doWork(): Result {
        h_2.u(AppCallbacks.pushWorkAction)
        return Result.a()
    }

}
