/*
 * Callback that receives either a list of Holder results or an error.
 */
package com;

import java.util.List;

public interface ResultCallback<E extends Holder>
{
    void onSuccess(List<E> items);

    void onError(Throwable error);
}
