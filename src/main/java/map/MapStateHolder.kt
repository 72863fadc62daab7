package map

import com.solrolio.module.googleMap.state.MapState

class MapStateHolder {
    // map 의 상태를 보관하기 위한 프로퍼티.
    internal var state: MapState = MapState.EMPTY

    /**
     * Both READY and RENDERED count as ready; EMPTY and any other state return false.
     */
    fun isReady(): Boolean {
        return state == MapState.READY || state == MapState.RENDERED
    }
}
