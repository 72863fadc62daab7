package pickerargs

/** The number picker's arguments: the values it offers and the value to preselect. */
data class PickerState(val values: IntArray, val selectedItem: Int)
