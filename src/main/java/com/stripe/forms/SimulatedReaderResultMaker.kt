package com.stripe.forms

import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult

/**
 * Makes the result that a simulated reader returns for a collect-inputs request.
 */
interface SimulatedReaderResultMaker {
    fun makeCollectInputsResult(
        kmpCollectInputsParameters: KmpCollectInputsParameters,
        kmpSimulatedCollectInputsResult: KmpSimulatedCollectInputsResult,
    ): KmpCollectInputsResult
}
