package com.telriza.telriza.telriza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The feed row of KayitlarYForAdapter over DiscoverNewSonrasi's DiscoverNewSonrasiData list.
 * DiscoverNewSonrasiData has every accessor of KayitlarDataY except takipdurum, and rank in its
 * place: the entries of a label are numbered, not followed. So each row is copied into a
 * KayitlarDataY when it is bound (getView reads the caller's list at that moment, so changes show
 * after notifyDataSetChanged as before) and the follow label shows the rank.
 */
public class DiscoverNewForAdapter extends KayitlarYForAdapter {

    /**
     * The caller's list itself, not a copy.
     */
    public ArrayList<DiscoverNewSonrasiData> dataDiscover;

    DiscoverNewForAdapter(Context context, ArrayList<DiscoverNewSonrasiData> data) {
        super(context, new ArrayList<KayitlarDataY>());
        this.dataDiscover = data;
    }

    @Override
    public int getCount() {
        return dataDiscover.size();
    }

    @Override
    public Object getItem(int position) {
        return dataDiscover.get(position);
    }

    @Override
    KayitlarDataY satir(int position) {
        DiscoverNewSonrasiData d = dataDiscover.get(position);
        KayitlarDataY y = new KayitlarDataY();
        y.setBaslik(d.getBaslik());
        y.setSiir(d.getSiir());
        y.setKisiisim(d.getKisiisim());
        y.setkisifoto(d.getkisifoto());
        y.setOkuma(d.getOkuma());
        y.setYorum(d.getYorum());
        y.setKalp(d.getKalp());
        y.setTip(d.getTip());
        y.setSiiryolu(d.getSiirYolu());
        y.setHangisiir(d.getHangisiir());
        y.setBaslikgravity(d.getBaslikgravity());
        y.setSiirgravity(d.getSiirgravity());
        y.setSaat(d.getSaat());
        y.setTuy(d.getTuy());
        y.setBegendimMi(d.getBegendimMi());
        y.setGorulduMu(d.getGorulduMu());
        y.setFont(d.getFont());
        y.setRenk(d.getRenk());
        y.setOnecikma(d.getOnecikma());
        y.setFavori(d.getFavori());
        y.setHediyeaktifmi(d.getHediyeaktifmi());
        y.setHediyeid(d.getHediyeid());
        y.setDinliyorMu(d.getDinliyorMu());
        y.setDinleme(d.getDinleme());
        y.setKayitYolu(d.getKayitYolu());
        y.setDinledimi(d.getDinledimi());
        y.setPremium(d.getPremium());
        // The follow label shows the rank instead (getView below); "Admin" is the state that
        // KayitlarYForAdapter passes through as it is, so no follow text is looked up.
        y.setTakipdurum("Admin");
        y.setFirstLabel(d.getFirstLabel());
        y.setSecondLabel(d.getSecondLabel());
        y.setThirdLabel(d.getThirdLabel());
        y.setPstar(d.getPstar());
        y.setIsStared(d.getIsStared());
        y.setYarismaid(d.getYarismaid());
        y.setIsyarismasiir(d.getIsyarismasiir());
        y.setHikayeCheck(d.getHikayeCheck());
        y.setHikayeGorulduMu(d.getHikayeGorulduMu());
        y.setVideoCheck(d.getVideoCheck());
        y.setVideoizleniyorMu(d.getVideoizleniyorMu());
        y.setWallpaper(d.getWallpaper());
        y.setLabeluser(d.getLabeluser());
        y.setLabeluserid(d.getLabeluserid());
        y.setIsimnickiki(d.getIsimnickiki());
        y.setRepoemid(d.getRepoemid());
        y.setRepoemstate(d.getRepoemstate());
        y.setRepoemsayi(d.getRepoemsayi());
        y.setIsSuperLike(d.getIsSuperLike());
        y.setSuperLikeCount(d.getSuperLikeCount());
        y.setFeelState(d.getFeelState());
        y.setSiirsoz(d.getSiirsoz());
        y.setDestekci(d.getDestekci());
        return y;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The ad slots have no follow label.
        TextView takipet = (TextView) row.findViewById(R.id.takipet);
        if (takipet != null) {
            takipet.setText(dataDiscover.get(position).getRank());
        }
        return row;
    }
}
