/*
 * Base class for data loaders: a subclass implements run, and execute or executeNullable run a
 * block on the IO dispatcher and wrap its result or exception in a Resource. Each invoke call
 * cancels the scope of the previous call, so only the newest returned flow stays shared. That flow
 * emits Loading, then the result of run, and calls doOnSuccess on Success.
 */
package ru.jaltanor.mobile.core.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

abstract class Repository<Type, in Params> {
    private var scope: CoroutineScope? = null

    abstract suspend fun run(params: Params): Resource<Type>

    open val doOnSuccess: (Type?, Params) -> Unit = { _, _ -> }

    open suspend operator fun invoke(params: Params): Flow<Resource<Type>> {
        // Cancelling the old scope stops sharing of the flow returned by the previous call.
        scope?.cancel()
        val newScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope = newScope

        return flow {
            emit(Resource.Loading<Type>())
            emit(run(params))
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                // This step sits after flowOn, so doOnSuccess runs in the shared scope on
                // Dispatchers.Main, not on IO.
                if (it is Resource.Success) {
                    doOnSuccess(it.data, params)
                }
            }
            .shareIn(newScope, SharingStarted.WhileSubscribed(), 1)
    }


    object EmptyParams


    protected suspend fun execute(f: suspend () -> Type?): Resource<Type> {
        return withContext(Dispatchers.IO) {
            try {
                val response = f()
                // A null result counts as an error here, and executeNullable accepts null instead.
                return@withContext if (response != null) {
                    Resource.Success(response)
                } else {
                    Resource.Error(Failure.defaultServer())
                }

            } catch (e: Exception) {
                return@withContext Resource.Error(Failure.handle(e))
            }
        }
    }

    protected suspend fun executeNullable(f: suspend () -> Type): Resource<Type?> {
        return withContext(Dispatchers.IO) {
            try {
                val response = f()
                return@withContext Resource.Success(response)
            } catch (e: Exception) {
                return@withContext Resource.Error(Failure.handle(e))
            }
        }
    }
}
