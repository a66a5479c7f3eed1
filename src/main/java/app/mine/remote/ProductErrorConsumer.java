/*
 * Shows the message of a failed product page request on the repository's current view, and does
 * nothing when no view is set.
 */
package app.mine.remote;

import io.reactivex.functions.Consumer;

public final class ProductErrorConsumer<T> implements Consumer<Throwable> {
    public final HomePageRepository repository;

    public ProductErrorConsumer(HomePageRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(Throwable it) {
        HomePageView view = repository.getView();
        if(view!=null){
            view.showProductError(it.getMessage());
        }
    }
}
