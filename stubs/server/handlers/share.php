<?php
// Server replacement (a stand-in for the app's own server): sharing poems and quotes, and drafts (SiirDeneme, SozPaylas, TaslakDuzenle, Taslaklar).

/**
 * Shares a poem (siirsoz "0") or a quote (siirsoz "1", no title or type): kisi_id_telriza, token,
 * baslik, siir, baslikg, siirg, siir_tip, first_label, dil, siirsoz. The record then comes in the
 * feeds of that language. "1" shared; "2" when the member already shared SIIR_HAKKI_GUNLUK poems
 * today (quotes are not counted); "0" for a bad session or an empty text.
 */
function siirPaylasG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('siir')) === '') {
        return '0';
    }
    $soz = post('siirsoz') === '1' ? '1' : '0';
    $bugun = deger("SELECT COUNT(*) FROM siirler WHERE kisi_id = ? AND siirsoz = '0' AND is_yarisma_siir = '0' AND saat >= ?",
        [$kisiId, date('Y-m-d 00:00:00')]);
    if ($soz === '0' && (int) $bugun >= SIIR_HAKKI_GUNLUK) {
        return '2';
    }
    [$tip, $tipIng] = siirTipi(post('siir_tip'));
    siirEkle($kisiId, [
        'baslik' => post('baslik'),
        'siir' => post('siir'),
        'baslikg' => post('baslikg', 'sol'),
        'siirg' => post('siirg', 'sol'),
        'siir_tip' => $tip,
        'siir_tip_ing' => $tipIng,
        'siirsoz' => $soz,
        'dil' => post('dil') !== '' ? post('dil') : 'tr',
        'first_label' => ltrim(trim(post('first_label')), '#'),
    ]);
    return '1';
}

/**
 * Saves a draft: kisi_id_telriza, token, hangi_siir ("" for a new draft, else the member's draft
 * to update), baslik, siir, baslikg, siirg, siir_tip. "1" saved, "0" refused.
 */
function taslakKaydetG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    [$tip, $tipIng] = siirTipi(post('siir_tip'));
    $alanlar = [post('baslik'), post('siir'), post('baslikg', 'sol'), post('siirg', 'sol'), $tip, $tipIng, simdi()];
    if (post('hangi_siir') === '') {
        sorgu('INSERT INTO taslaklar (baslik, siir, baslikg, siirg, siir_tip, siir_tip_ing, tarih, kisi_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)',
            array_merge($alanlar, [$kisiId]));
        return '1';
    }
    $st = sorgu('UPDATE taslaklar SET baslik = ?, siir = ?, baslikg = ?, siirg = ?, siir_tip = ?, siir_tip_ing = ?, tarih = ?
        WHERE kisi_id = ? AND id = ?', array_merge($alanlar, [$kisiId, post('hangi_siir')]));
    return $st->rowCount() > 0 ? '1' : '0';
}

/**
 * The member's drafts, newest first (Taslaklar): kisi_id_telriza, token.
 * {"telrizaTaslaklar":[{kisi_id_telriza, hangi_siir, siir_tip, siir_tip_ing, baslik, siir, baslikg,
 * siirg}]}; "0" when there is none (or for a bad session).
 */
function getTaslaklarG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT * FROM taslaklar WHERE kisi_id = ? ORDER BY tarih DESC, id DESC', [$kisiId]) as $t) {
        $satirlar[] = array_map('strval', [
            'kisi_id_telriza' => $t['kisi_id'],
            'hangi_siir' => $t['id'],
            'siir_tip' => $t['siir_tip'],
            'siir_tip_ing' => $t['siir_tip_ing'],
            'baslik' => $t['baslik'],
            'siir' => $t['siir'],
            'baslikg' => $t['baslikg'],
            'siirg' => $t['siirg'],
        ]);
    }
    return $satirlar ? ['telrizaTaslaklar' => $satirlar] : '0';
}

/** Deletes one of the member's drafts: hangi_siir, kisi_id, token. "1" deleted, "0" not. */
function SiirsilTaslakG()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    $st = sorgu('DELETE FROM taslaklar WHERE id = ? AND kisi_id = ?', [post('hangi_siir'), post('kisi_id')]);
    return $st->rowCount() > 0 ? '1' : '0';
}
