/*
 * Models the inputs a collect-inputs form asks for. Each kind says whether it is required and
 * which toggles are shown with it, and a selection also carries its options, which the validator
 * requires to be non-empty.
 */
package com.stripe.kmpcore.jackrabbitclient.models

/**
 * One input of a collect-inputs form.
 */
sealed interface Input {
    val required: Boolean
    val toggles: List<Toggle>
}

data class EmailInput(
    override val required: Boolean,
    override val toggles: List<Toggle>,
) : Input

data class NumericInput(
    override val required: Boolean,
    override val toggles: List<Toggle>,
) : Input

data class PhoneInput(
    override val required: Boolean,
    override val toggles: List<Toggle>,
) : Input

/**
 * Option order matters: the simulated default picks the first option and lists all of them in this
 * order.
 */
data class SelectionInput(
    val options: List<String>,
    override val required: Boolean,
    override val toggles: List<Toggle>,
) : Input

data class SignatureInput(
    override val required: Boolean,
    override val toggles: List<Toggle>,
) : Input

data class TextInput(
    override val required: Boolean,
    override val toggles: List<Toggle>,
) : Input

/**
 * A checkbox shown with an input, with the state it starts in.
 */
data class Toggle(
    val defaultValue: ToggleValue,
)

enum class ToggleValue {
    ENABLED,
    DISABLED,
}
