package soldatra;

import com.solrolio.view.fragment.map.SoldaTraFragment;

/**
 * The fragment component as Hilt_SoldaTraFragment sees it: it sets the injected fields of
 * SoldaTraFragment.
 */
public interface SoldaTraComponent {
    void inject(SoldaTraFragment fragment);
}
