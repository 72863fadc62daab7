package app.worklog

import com.solrolio.entity.punch.Punch
import app.photos3.PhotoListViewModel2

/**
 * Tests whether a punch has the same ID as the captured punch.
 */
class PunchFilterLambda(
    private val viewModel: Any,
) : (Any) -> Any {

    /**
     * @param punch The punch element from the collection.
     * @return `true` if its ID matches the captured punch's ID, `false` otherwise.
     */
    override fun invoke(punch: Any): Any {
        // Both the element and the captured viewModel must be Punch instances. Any other type
        // throws ClassCastException.
        return (punch as Punch).id == (viewModel as Punch).id
    }
}

/**
 * Hands the received list to the captured [PhotoListViewModel2].
 */
class ListUpdateLambda(
    private val target: Any
) : (Any) -> Any {
    override fun invoke(list: Any): Any {
        (target as PhotoListViewModel2).updateItems(list as List<*>)
        // Returns Unit so the lambda fits the (Any) -> Any signature.
        return Unit
    }
}
