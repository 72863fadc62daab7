package app.profile2

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The year label of the payroll screen: keeps the labels offered, hands each selected label to
 * [onValueChange], and puts each range of the selected label into [rangeLiveData].
 */
class YearDateLabel(
    onValueChange: (String) -> Unit,
    scope: CoroutineScope,
    labelFlow: Flow<List<String>>,
    selectedLabelFlow: Flow<String>,
    rangeFlow: Flow<Pair<Long, Long>>,
    rangeLiveData: MutableLiveData<Pair<Long, Long>>
) {
    var labels: List<String> = emptyList()
        private set

    init {
        scope.launch { labelFlow.collect { labels = it } }
        scope.launch { selectedLabelFlow.collect { onValueChange(it) } }
        scope.launch { rangeFlow.collect { rangeLiveData.value = it } }
    }
}
