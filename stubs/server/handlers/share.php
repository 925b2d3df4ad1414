<?php
// Server replacement (a stand-in for the app's own server): sharing poems, quotes and wallpaper poems, deleting one's records, and drafts (SiirDeneme, SozPaylas, TaslakDuzenle, Taslaklar, CreateWallpaperPoem/Word/Page/PageWord, ProfilPopular).

/**
 * Shares a poem (siirsoz "0") or a quote (siirsoz "1", no title or type). SiirDeneme, SozPaylas and
 * TaslakDuzenle send kisi_id_telriza, token, baslik, siir, baslikg, siirg, siir_tip, first_label,
 * second_label, third_label, feel_state, dil, siirsoz; CreateWallpaperPage and CreateWallpaperPageWord
 * send these too (siir_tip "") with label_user_id (a tagged member, or ""), oneCikarilsinMi ("1" to
 * feature it with a feature right the member owns) and wallpaper, the picture (a Base64 JPEG) that
 * the feeds show from telriza/telrizaPhotosWallpaper/<id>/<id>.jpg with wallpaper_poem "1". The
 * tagged member is notified (tip 66). The record then comes in the feeds of that language.
 * "1" shared; "2" when the member already shared SIIR_HAKKI_GUNLUK poems today (quotes are not
 * counted); "0" for a bad session, an empty text, a poem with an empty title, or a picture that is
 * not Base64.
 */
function siirPaylasG()
{
    $kisiId = post('kisi_id_telriza');
    $soz = post('siirsoz') === '1' ? '1' : '0';
    if (!oturumGecerli($kisiId, post('token')) || trim(post('siir')) === '' || ($soz === '0' && trim(post('baslik')) === '')) {
        return '0';
    }
    $bugun = deger("SELECT COUNT(*) FROM siirler WHERE kisi_id = ? AND siirsoz = '0' AND is_yarisma_siir = '0' AND saat >= ?",
        [$kisiId, date('Y-m-d 00:00:00')]);
    if ($soz === '0' && (int) $bugun >= SIIR_HAKKI_GUNLUK) {
        return '2';
    }
    $resim = null;
    if (post('wallpaper') !== '') {
        $resim = base64_decode(preg_replace('/\s+/', '', post('wallpaper')), true);
        if ($resim === false || $resim === '') {
            return '0';
        }
    }
    $etiketli = post('label_user_id');
    if ($etiketli === $kisiId || engelliMi($kisiId, $etiketli) || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$etiketli])) {
        $etiketli = '0';
    }
    [$tip, $tipIng] = siirTipi(post('siir_tip'));
    $his = post('feel_state');
    $siirId = siirEkle($kisiId, [
        'baslik' => post('baslik'),
        'siir' => post('siir'),
        'baslikg' => post('baslikg', 'sol'),
        'siirg' => post('siirg', 'sol'),
        'siir_tip' => $tip,
        'siir_tip_ing' => $tipIng,
        'siirsoz' => $soz,
        'dil' => post('dil') !== '' ? post('dil') : 'tr',
        'first_label' => ltrim(trim(post('first_label')), '#'),
        'second_label' => ltrim(trim(post('second_label')), '#'),
        'third_label' => ltrim(trim(post('third_label')), '#'),
        'etiket_kisi_id' => $etiketli,
        'feel_state' => ctype_digit($his) && (int) $his <= 18 ? (string) (int) $his : '0',
        'wallpaper_poem' => $resim === null ? '0' : '1',
        'ondemi' => post('oneCikarilsinMi') === '1' && oneCikarmaDurumu($kisiId) === '0' ? '1' : '0',
    ]);
    if ($resim !== null) {
        dosyaKaydet("telriza/telrizaPhotosWallpaper/$siirId/$siirId.jpg", $resim);
    }
    if ($etiketli !== '0') {
        bildirimEkle($etiketli, $kisiId, '66', $siirId);
    }
    return '1';
}

/**
 * Whether the member may feature the poem he writes (CreateWallpaperPoem, CreateWallpaperWord):
 * kisi_id, token. Two parts joined by "9773": the feature state (oneCikarmaDurumu: "0" he may,
 * "1" it must be bought, "2" a record of his is featured already), then "1" when he may choose
 * the wallpaper's background (premium members) else "0". A bad session gets "1" and "0", as a
 * member who owns nothing: the screens read both parts in any case.
 */
function checkOneCikarimWall()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '1' . '9773' . '0';
    }
    return oneCikarmaDurumu($kisiId) . '9773' . (premiumMu($kisiId) ? '1' : '0');
}

/**
 * Deletes one of the member's records (ProfilPopular's delete): hangi_siir, kisi_id, token. His
 * own record goes with everything that hangs from it (siirSil); a record of another member that he
 * reposted loses his repost. "1" deleted, "0" when there was nothing of his (or a bad session).
 * The app does not read the reply.
 */
function SiirsilGER()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    if (satir('SELECT 1 FROM siirler WHERE id = ? AND kisi_id = ?', [post('hangi_siir'), $kisiId])) {
        siirSil(post('hangi_siir'));
        return '1';
    }
    $st = sorgu('DELETE FROM repoemler WHERE siir_id = ? AND kisi_id = ?', [post('hangi_siir'), $kisiId]);
    return $st->rowCount() > 0 ? '1' : '0';
}

/**
 * Saves a draft: kisi_id_telriza, token, hangi_siir ("" for a new draft, else the member's draft
 * to update), baslik, siir, baslikg, siirg, siir_tip. "1" saved, "0" refused (a bad session, no
 * title and no poem, or a draft that is not his).
 */
function taslakKaydetG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || (trim(post('baslik')) === '' && trim(post('siir')) === '')) {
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
