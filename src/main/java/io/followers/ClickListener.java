/*
 * Callback through which the list adapter reports the tapped DataModel row.
 */
package io.followers;

public interface ClickListener {
    void onClick(DataModel model);
}
