<?php
// Server replacement (a stand-in for the app's own server): famous poets and their poems, members'
// poetry books, Telriza books, the diaries' videos and the messages to the editors.

/**
 * The famous poets (UnluSairlerListesi, which sorts them by name itself): kisi_id_telriza, token.
 * {"telrizaUnluSairler":[{id, isim, siir_sayi}]} by name; "0" for a bad session.
 */
function getUnluSairlerListesiG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT s.id, s.isim, (SELECT COUNT(*) FROM unlu_siirler WHERE sair_id = s.id) AS siir_sayi
            FROM unlu_sairler s ORDER BY s.isim') as $s) {
        $satirlar[] = array_map('strval', $s);
    }
    return ['telrizaUnluSairler' => $satirlar];
}

/**
 * A famous poet's poems (UnluSairlerinSiirleri): sair_isim (the poet's name, as the list passed
 * it), kisi_id_telriza, token. {"telrizaUnluSiirler":[{isim, isim_id (the poet's id), id, baslik,
 * siir, okuma, cevap, begeni, begendimi, okundumu}]} in the catalogue's order (an empty array for
 * an unknown name); the counts are the rows of okumalar, yorumlar and begeniler under the poem's
 * id, the flags the member's own rows. "0" for a bad session.
 */
function getUnluSairlerinSiirleri()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT u.id, u.baslik, u.siir, s.isim, s.id AS isim_id,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = u.id) AS okuma,
            (SELECT COUNT(*) FROM yorumlar WHERE siir_id = u.id) AS cevap,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = u.id) AS begeni,
            EXISTS (SELECT 1 FROM begeniler WHERE siir_id = u.id AND kisi_id = :b) AS begendimi,
            EXISTS (SELECT 1 FROM okumalar WHERE siir_id = u.id AND kisi_id = :b) AS okundumu
        FROM unlu_siirler u JOIN unlu_sairler s ON s.id = u.sair_id WHERE s.isim = :isim ORDER BY u.id',
        [':b' => $kisiId, ':isim' => post('sair_isim')]) as $s) {
        $satirlar[] = array_map('strval', $s);
    }
    return ['telrizaUnluSiirler' => $satirlar];
}

/**
 * Likes a famous poem, or takes the like back when the member already liked it
 * (UnluSairlerinSiirleri): kisi_id_telriza, hangi_siir, toplam_begeni_icin_kisiidal (the poet's id,
 * not needed), token. The reply is not read: "1" liked, "2" taken back, "0" for a bad session or
 * an id that is no famous poem.
 */
function BegenUnluG()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || !satir('SELECT 1 FROM unlu_siirler WHERE id = ?', [post('hangi_siir')])) {
        return '0';
    }
    return satirDegistir('begeniler', post('hangi_siir'), $kisiId) ? '1' : '2';
}

/**
 * The member read a famous poem (UnluSairlerinSiirleri, as its row comes into view): kisi_id,
 * hangi_siir, token. One read a member. The reply is not read: "1", or "0" for a bad session or an
 * id that is no famous poem.
 */
function okumaEkleinsertUnluG()
{
    if (!oturumGecerli(post('kisi_id'), post('token')) || !satir('SELECT 1 FROM unlu_siirler WHERE id = ?', [post('hangi_siir')])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO okumalar (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [post('hangi_siir'), post('kisi_id'), simdi()]);
    return '1';
}

/**
 * The members' poetry books (SiirKitaplari): kisi_id_telriza, dil, token. The books in that
 * language, newest first, each as kitapSatiri() for this member, then "35521" and the count of
 * his unread notifications about books (the badge over the book notifications):
 * {"telrizaSiirKitaplari":[...]}35521<count> (an empty array when there is no book). "0" for a bad
 * session.
 */
function getKitaplarY()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT id FROM kitaplar WHERE dil = ? ORDER BY tarih DESC, id DESC LIMIT ' . AKIS_SINIRI,
        [post('dil', 'tr')])->fetchAll(PDO::FETCH_COLUMN) as $id) {
        $satirlar[] = kitapSatiri((string) $id, $kisiId);
    }
    $okunmamis = deger("SELECT COUNT(*) FROM bildirimler WHERE kisi_id = ? AND okundu = '0' AND hangi_siir IN (SELECT id FROM kitaplar)", [$kisiId]);
    return json_encode(['telrizaSiirKitaplari' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) . '35521' . $okunmamis;
}

/**
 * Likes a book, or takes the like back when the member already liked it (SiirKitaplari,
 * KitaplarKisiProfil): kisi_id_telriza, hangi_siir (the book), toplam_begeni_icin_kisiidal (its
 * writer, as the row shows him; the stored one is used), token. A like of another's book tells
 * the writer (notification 35); taking it back removes that notification while unread. The reply
 * is not read: "1" liked, "2" taken back, "0" for a bad session, an unknown book, or a like where
 * one of the two blocked the other.
 */
function BegenGKitaplar()
{
    $kisiId = post('kisi_id_telriza');
    $yazar = deger('SELECT kisi_id FROM kitaplar WHERE id = ?', [post('hangi_siir')]);
    if (!oturumGecerli($kisiId, post('token')) || $yazar === '') {
        return '0';
    }
    $var = satir('SELECT 1 FROM begeniler WHERE siir_id = ? AND kisi_id = ?', [post('hangi_siir'), $kisiId]) !== null;
    if (!$var && engelliMi($kisiId, $yazar)) {
        return '0';
    }
    if (satirDegistir('begeniler', post('hangi_siir'), $kisiId)) {
        if ($yazar !== $kisiId) {
            bildirimEkle($yazar, $kisiId, '35', post('hangi_siir'));
        }
        return '1';
    }
    sorgu("DELETE FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = '35' AND hangi_siir = ? AND okundu = '0'",
        [$yazar, $kisiId, post('hangi_siir')]);
    return '2';
}

/**
 * Who liked a book, newest first (the likers dialog of SiirKitaplari and KitaplarKisiProfil):
 * kisi_id_telriza, hangi_siir (the book), token. {"telrizaKitapBegenenler":[{kisi_id_begenen,
 * kisi_isim_begenen}]}; "0" for a bad session.
 */
function BegenenlerAlKitapG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token')) || !satir('SELECT 1 FROM kitaplar WHERE id = ?', [post('hangi_siir')])) {
        return '0';
    }
    return ['telrizaKitapBegenenler' => begenenSatirlari(sorgu('SELECT kisi_id FROM begeniler WHERE siir_id = ? ORDER BY tarih DESC, rowid DESC',
        [post('hangi_siir')])->fetchAll(PDO::FETCH_COLUMN))['telrizaBegenenler']];
}

/**
 * The member read another's book (SiirKitaplari, as its row comes into view): kisi_id, kitapid,
 * token. One read a member; a writer's own reads don't count. The reply is not read: "1", or "0"
 * for a bad session, an unknown book or the writer's own.
 */
function okumaEkleinsertKitap()
{
    $yazar = deger('SELECT kisi_id FROM kitaplar WHERE id = ?', [post('kitapid')]);
    if (!oturumGecerli(post('kisi_id'), post('token')) || $yazar === '' || $yazar === post('kisi_id')) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO okumalar (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [post('kitapid'), post('kisi_id'), simdi()]);
    return '1';
}

/**
 * A book's poems in its order (KitapOku): kisi_id_telriza, token, kitapid. {"telriza":[...]}: each
 * siirSatiri() for this member, with the keys KitapOku reads under its own names beside them
 * (baslikGravity, siirGravity, resim_yolu, okudumu). Poems deleted since are left out. "0" for a
 * bad session or a book with no poem left.
 */
function getSiirlerKisiKitap()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT ks.siir_id FROM kitap_siirleri ks JOIN siirler s ON s.id = ks.siir_id WHERE ks.kitap_id = ? ORDER BY ks.sira',
        [post('kitapid')])->fetchAll(PDO::FETCH_COLUMN) as $id) {
        $s = siirSatiri((string) $id, $kisiId);
        $satirlar[] = $s + ['baslikGravity' => $s['baslikg'], 'siirGravity' => $s['siirg'], 'resim_yolu' => $s['resimyolu'], 'okudumu' => $s['okundumu']];
    }
    return $satirlar ? ['telriza' => $satirlar] : '0';
}

/**
 * The member read a poem of a book (KitapOku, when he opens one of another's poems): kisi_id,
 * hangi_siir, token. A read of the record like any other (okuma, okundumu). The reply is not read:
 * "1", or "0" for a bad session or an unknown record.
 */
function okumaEkleinsertG()
{
    if (!oturumGecerli(post('kisi_id'), post('token')) || !satir('SELECT 1 FROM siirler WHERE id = ?', [post('hangi_siir')])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO okumalar (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [post('hangi_siir'), post('kisi_id'), simdi()]);
    return '1';
}

/**
 * A member's books, newest first (KitaplarKisiProfil; KitaplarDuzenle for one's own):
 * kisi_id_telriza (the member looking), dil (sent, not used: a profile shows all his books), token,
 * otheruserid (whose books). {"telrizaSiirKitaplari":[kitapSatiri()...]}; "0" when he has none,
 * for a bad session, or when one of the two blocked the other.
 */
function getKitaplarKisiProfil()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token')) || engelliMi($kisiId, post('otheruserid'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT id FROM kitaplar WHERE kisi_id = ? ORDER BY tarih DESC, id DESC', [post('otheruserid')])->fetchAll(PDO::FETCH_COLUMN) as $id) {
        $satirlar[] = kitapSatiri((string) $id, $kisiId);
    }
    return $satirlar ? ['telrizaSiirKitaplari' => $satirlar] : '0';
}

/**
 * Makes a poetry book of the member's own records (SiirKitabiYaz): kisi_id_telriza, kitap_ismi
 * (more than two letters, as the form asks), aciklama, siirler (the chosen records' ids, comma
 * separated, in the book's order), token. The book takes the language of its first poem. "1"
 * made; "0" for a bad session, a short name, no poem, or an id that is not one of his records.
 */
function siirKitabiYazG()
{
    $kisiId = post('kisi_id_telriza');
    $isim = trim(post('kitap_ismi'));
    $siirler = array_values(array_unique(array_filter(array_map('trim', explode(',', post('siirler'))), 'strlen')));
    if (!oturumGecerli($kisiId, post('token')) || preg_match_all('/./us', $isim) <= 2 || !$siirler) {
        return '0';
    }
    foreach ($siirler as $id) {
        if (!satir('SELECT 1 FROM siirler WHERE id = ? AND kisi_id = ?', [$id, $kisiId])) {
            return '0';
        }
    }
    db()->beginTransaction();
    sorgu('INSERT INTO kitaplar (kisi_id, kitap_ismi, aciklama, dil, tarih) VALUES (?, ?, ?, ?, ?)',
        [$kisiId, $isim, trim(post('aciklama')), deger('SELECT dil FROM siirler WHERE id = ?', [$siirler[0]]), simdi()]);
    $kitapId = db()->lastInsertId();
    foreach ($siirler as $sira => $id) {
        sorgu('INSERT INTO kitap_siirleri (kitap_id, siir_id, sira) VALUES (?, ?, ?)', [$kitapId, $id, $sira]);
    }
    db()->commit();
    return '1';
}

/**
 * The Telriza books (TelrizaBooks): kisi_id_telriza, token. {"telrizaBooks":[{id, user_id,
 * user_name, user_book, url, seen_count}]} by id, so the entry that opens the form to the editors
 * (row 0) comes first; seen_count is how many members opened the book. "0" for a bad session.
 */
function getBooks()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT k.id, k.yazar_id AS user_id, k.yazar_isim AS user_name, k.kitap_ismi AS user_book, k.url,
            (SELECT COUNT(*) FROM telriza_kitap_gorulmeleri WHERE kitap_id = k.id) AS seen_count
        FROM telriza_kitaplari k ORDER BY k.id') as $k) {
        $satirlar[] = array_map('strval', $k);
    }
    return ['telrizaBooks' => $satirlar];
}

/**
 * The member opened a Telriza book's store page (TelrizaBooks): kisi_id, book_id, token. One a
 * member. The reply is not read: "1", or "0" for a bad session or an unknown book.
 */
function addBooksSeen()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))
        || !satir('SELECT 1 FROM telriza_kitaplari WHERE id = ? AND id != 0', [post('book_id')])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO telriza_kitap_gorulmeleri (kitap_id, kisi_id, tarih) VALUES (?, ?, ?)',
        [post('book_id'), post('kisi_id'), simdi()]);
    return '1';
}

/**
 * The diaries' videos (TelrizaGunlukleri): kisi_id_telriza, token. {"poemiagunlukleri":[{id,
 * baslik, url}]} newest first; "0" when there is none or for a bad session.
 */
function telrizaGunlukleri()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT id, baslik, url FROM telriza_gunlukleri ORDER BY id DESC') as $g) {
        $satirlar[] = array_map('strval', $g);
    }
    return $satirlar ? ['poemiagunlukleri' => $satirlar] : '0';
}

/**
 * A message to the editors (Admins' question dialog; TelrizaBooks' form, which sends a book's name
 * and store address on two lines): user_id, comment. No token is sent. Kept in admin_mesajlari for
 * message review. The reply is not read: "1" kept, "0" for an unknown member or an empty text.
 */
function sendToAdminN()
{
    if (trim(post('comment')) === '' || !satir('SELECT 1 FROM uyeler WHERE id = ?', [post('user_id')])) {
        return '0';
    }
    sorgu('INSERT INTO admin_mesajlari (kisi_id, mesaj, tarih) VALUES (?, ?, ?)', [post('user_id'), post('comment'), simdi()]);
    return '1';
}
