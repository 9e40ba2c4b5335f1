/*
 * Runs a subclass's run(params) in a flow that emits Loading and then the result, and shares it as
 * a SharedFlow that replays the latest value. Each invoke builds its own flow and scope, so
 * separate calls share no state.
 */
package ru.jaltanor.mobile.core.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

abstract class ParallelRepository<Type, Params> : Repository<Type, Params>() {

    override suspend operator fun invoke(params: Params): SharedFlow<Resource<Type>> {
        val flow = flow {
            emit(Resource.Loading())
            val result = run(params)
            emit(result)
        }.flowOn(Dispatchers.IO).onEach {
            if(it is Resource.Success) {
                doOnSuccess(it.data, params)
            }
        }

        // With WhileSubscribed, run starts at the first subscriber and runs again if all
        // subscribers leave and one comes back.
        val sharedFlow = flow.shareIn(
            scope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob())),
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

        return sharedFlow
    }
}
