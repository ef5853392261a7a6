package account.sdk.binding.data;

/**
 * What the server answers to a sent phone-binding code.
 */
public class BindingCodeData {
}
