/*
 * Contract for one suspending operation from Input to Output, called from a coroutine.
 */
package com.velritra.core_feature.core.usecase

interface UseCase<Input, Output> {
  suspend fun execute(input: Input): Output
}
