package com.tv.dramaflix.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import callbacks.AppCallbacks
import kotlinx.coroutines.runBlocking

class PushWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * The Result returned is the same whatever pushWorkAction does, unless it throws.
     */
    override fun doWork(): Result {
        runBlocking { AppCallbacks.pushWorkAction() }
        return Result.success()
    }

}
