/*
 * Bundles three executors and a coroutine context so callers can choose where work runs. Disk work
 * goes to one thread, network work to a pool of three, and main-thread work is posted through a
 * Handler. Callers can pass their own executors through the primary constructor.
 */
package com.velritra.core_feature.core.base

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/** Global executor pools for the whole application. */
class AppExecutors(
        private val diskIO: Executor,
        private val networkIO: Executor,
        private val mainThread: Executor
) {
    /**
     * Uncaught exceptions from coroutines started with this context go to the handler, which only
     * prints the stack trace.
     */
    val BACKGROUND: CoroutineContext = Dispatchers.Default + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
    private val textGender: Executor = Executors.newFixedThreadPool(3)


    /**
     * With no arguments, diskIO is a single thread, so disk tasks run one at a time in the order
     * they are submitted.
     */
    constructor() : this(
            Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(THREAD_COUNT),
            MainThreadExecutor()
    )

    fun textGender(): Executor = textGender

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    companion object {
        private const val THREAD_COUNT = 3
    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        /**
         * Posting to the main looper's handler runs the command later on the main thread, even
         * when execute is already called from it.
         */
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
