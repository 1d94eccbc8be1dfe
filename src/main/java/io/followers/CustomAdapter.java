/*
 * Binds each DataModel to a row built from the given layout and forwards taps on the row's card to
 * the caller's ClickListener.
 */
package io.followers;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CustomAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder>{
    Context context;
    ClickListener click;


    public CustomAdapter(int item, Context context,ClickListener click) {
        super(item);
        this.context=context;
        this.click=click;
    }

    /**
     * BaseQuickAdapter calls this for each bound row; the click handler is set again on every
     * bind, so a recycled view always reports its current model.
     */
    @Override
    protected void convert(BaseViewHolder holder, DataModel model) {
        holder.setText(R.id.title_view, model.getTitle());
        holder.setBackgroundResource(R.id.card_icon,model.getImg());
        holder.getView(R.id.card_adapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onClick(model);
            }
        });
    }
}
