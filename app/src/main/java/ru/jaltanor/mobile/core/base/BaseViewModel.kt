/*
 * Gives view models a shared way to run repository requests in viewModelScope and report their
 * state through LiveData. Every launch overload ends up in the generic Repository one. That
 * overload collects what repo(params) returns and passes each Resource to handle. handle turns
 * Loading, Error and Success into changes of a shared loading counter, one-shot failure Events and
 * the caller's callbacks. The loading LiveData changes only when the counter moves between zero
 * and one.
 */
package ru.jaltanor.mobile.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.core.mvvm.Event
import ru.jaltanor.mobile.core.repository.Failure
import ru.jaltanor.mobile.core.repository.JsonApiRepository
import ru.jaltanor.mobile.core.repository.Repository
import ru.jaltanor.mobile.core.repository.Resource

open class BaseViewModel : ViewModel() {
    protected val gson by lazy { Gson() }

    /**
     * Counts requests that are still loading. With two requests started, the count is 2 and true
     * is posted once; when the first ends it becomes 1 with no post, and when the second ends it
     * becomes 0 and false is posted.
     */
    private val loadingSemaphore = AtomicInteger(0)

    private val _loading = MutableLiveData<Boolean>()
    private val _failure = MutableLiveData<Event<Failure>>()

    val loading: LiveData<Boolean> = _loading
    val failure: LiveData<Event<Failure>> = _failure

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    protected fun notAuth() {}

    /**
     * Sets the failure with setValue, which LiveData allows only on the main thread, and then
     * lowers the loading count.
     */
    protected fun decrementFailure(failure: Failure) {
        _failure.value = Event(failure)
        decrementLoading()
    }

    /**
     * Uses postValue, so it can be called from any thread; it does not touch the loading count.
     */
    protected fun postFailure(failure: Failure) {
        _failure.postValue(Event(failure))
    }

    private fun incrementLoading() {
        // getAndIncrement returns the previous value, so only the call that moves the count from 0
        // to 1 posts true.
        if (loadingSemaphore.getAndIncrement() == 0) {
            _loading.postValue(true)
        }
    }

    private fun decrementLoading() {
        // At zero nothing happens, so an extra decrement cannot push the count below zero or post
        // false twice.
        if (loadingSemaphore.get() > 0 && loadingSemaphore.decrementAndGet() == 0) {
            _loading.postValue(false)
        }
    }

    protected fun launch(func: suspend () -> Unit): Job = viewModelScope.launch { func() }

    protected fun <T, Params> launch(
        repo: Repository<T, Params>,
        params: Params,
        withLoading: Boolean = true,
        doOnFailure: (Failure) -> Unit = {},
        doOnSuccess: (T) -> Unit = {}
    ): Job {
        return launch {
            repo(params).collect { resource ->
                handle(resource, withLoading, { doOnFailure(it) }) {
                    // A Success whose data is null goes to doOnFailure as a ServerError instead of
                    // doOnSuccess; the failure LiveData is not set for it.
                    when (val data = it.data) {
                        null -> doOnFailure(Failure.ServerError(messageId = R.string.error_nullData))
                        else -> doOnSuccess(data)
                    }
                }
            }
        }
    }

    protected fun <T> launch(
        repo: Repository<T, Any>,
        withLoading: Boolean = true,
        doOnFailure: (Failure) -> Unit = {},
        doOnSuccess: (T) -> Unit = {}
    ): Job {
        // Repositories that take Any receive Repository.EmptyParams as their params.
        return launch(repo, Repository.EmptyParams, withLoading, doOnFailure, doOnSuccess)
    }

    protected fun <Params> launch(
        repo: JsonApiRepository<Params>,
        params: Params,
        withLoading: Boolean = true,
        doOnFailure: (Failure) -> Unit = {},
        doOnSuccess: (JSONApiObject) -> Unit = {}
    ): Job {
        // Cast selects the generic Repository overload instead of recursing into this one
        return launch(repo as Repository<JSONApiObject, Params>, params, withLoading, doOnFailure, doOnSuccess)
    }

    internal fun <T> handle(
        resource: Resource<T>,
        withLoading: Boolean = true,
        doOnFailure: (Failure) -> Unit = {},
        doOnSuccess: (Resource.Success<T>) -> Unit
    ) {
        when (resource) {
            is Resource.Loading -> {
                if (withLoading) incrementLoading()
            }
            is Resource.Error -> {
                // Forbidden goes to notAuth instead of the failure LiveData. The loading count
                // drops only for requests launched with withLoading.
                when (resource.failure) {
                    is Failure.Forbidden -> notAuth()
                    else -> _failure.value = Event(resource.failure)
                }
                if (withLoading) decrementLoading()
                // doOnFailure runs for every Error, Forbidden included.
                doOnFailure(resource.failure)
            }
            is Resource.Success -> {
                // The callback runs before the decrement, so loading still reads true while
                // doOnSuccess executes.
                doOnSuccess(resource)
                if (withLoading) decrementLoading()
            }
        }
    }
}
