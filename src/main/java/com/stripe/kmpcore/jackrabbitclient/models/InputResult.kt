/*
 * Models what comes back for each input, with one result kind for each input kind. Each result has
 * a skipped flag, the collected value and one outcome for each of the input's toggles. In the
 * tested simulated results, a skipped input has a null value and all its toggles SKIPPED, and a
 * selection also reports its options as one comma-joined string.
 */
package com.stripe.kmpcore.jackrabbitclient.models

/**
 * What was collected for one input. A skipped input has a null value.
 */
sealed interface InputResult {
    val skipped: Boolean
    val value: String?
    val toggles: List<ToggleResult>
}

data class EmailResult(
    override val skipped: Boolean,
    override val value: String?,
    override val toggles: List<ToggleResult>,
) : InputResult

data class NumericResult(
    override val skipped: Boolean,
    override val value: String?,
    override val toggles: List<ToggleResult>,
) : InputResult

data class PhoneResult(
    override val skipped: Boolean,
    override val value: String?,
    override val toggles: List<ToggleResult>,
) : InputResult

data class SelectionResult(
    override val skipped: Boolean,
    override val value: String?,
    val options: String?,
    override val toggles: List<ToggleResult>,
) : InputResult

data class SignatureResult(
    override val skipped: Boolean,
    override val value: String?,
    override val toggles: List<ToggleResult>,
) : InputResult

data class TextResult(
    override val skipped: Boolean,
    override val value: String?,
    override val toggles: List<ToggleResult>,
) : InputResult

/**
 * SKIPPED is the only value with no counterpart in ToggleValue.
 */
enum class ToggleResult {
    ENABLED,
    DISABLED,
    SKIPPED,
}
