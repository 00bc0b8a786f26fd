package com.stripe.forms

/**
 * The outcome that a simulated collect-inputs request is asked to end with.
 */
sealed class KmpSimulatedCollectInputsResult {
    data object KmpSimulatedCollectInputsResultTimeout : KmpSimulatedCollectInputsResult()

    data class KmpSimulatedCollectInputsResultSucceeded(
        val simulatedCollectInputsSkipBehavior: KmpSimulatedCollectInputsSkipBehavior,
    ) : KmpSimulatedCollectInputsResult()
}

/**
 * Which inputs a simulated success skips: none, or all that are not required.
 */
enum class KmpSimulatedCollectInputsSkipBehavior {
    NONE,
    ALL,
}
