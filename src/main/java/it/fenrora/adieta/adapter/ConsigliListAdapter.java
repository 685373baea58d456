package it.fenrora.adieta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.devloop.adieta.R;
import it.fenrora.adieta.datamodel.Consigli;

import java.util.List;

/**
 * Shows each Consigli item as its title plus a fixed "leggi tutto" label, using the
 * fragment_consigli_item layout for every row.
 */
public class ConsigliListAdapter extends ArrayAdapter<Consigli> {


    private boolean useList = true;
    private Context context;

    public ConsigliListAdapter(Context context, List items) {
        super(context, R.layout.fragment_consigli_item, items);
        this.context=context;
    }

    /**
     * Holder for the list items.
     */
    private class ViewHolder{
        TextView leggituttoText;
        TextView titoloConsiglioText;
        ImageView rightImage;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View viewToUse = null;

        // This is a needed optimization to reusesd Views inside each Cell. Since ListView virtualizes
        // its cells, we need to make sure we take views that already exists (part of the
        // virtualization) by the ListView recycling mechanism.
        final Consigli item = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null ) {

            // A row is inflated and given a holder only when the list offers no recycled view; a
            // recycled row already carries its holder in the tag.
            viewToUse = mInflater.inflate(R.layout.fragment_consigli_item, null);
            ViewHolder holder = new ViewHolder();
            holder.titoloConsiglioText = (TextView)viewToUse.findViewById(R.id.consigli_titolo_consiglio);
            holder.leggituttoText = (TextView)viewToUse.findViewById(R.id.consigli_leggi_tutto);
            viewToUse.setTag(holder);
        }else{
            viewToUse = convertView;
        }
        // Text is set on every call, not just on inflation, because a recycled row still shows the
        // item it held before.
        ViewHolder holder = (ViewHolder) viewToUse.getTag();
        holder.titoloConsiglioText.setText(item.getTitoloConsiglio());
        holder.leggituttoText.setText("leggi tutto");
        return viewToUse;
    }
}
