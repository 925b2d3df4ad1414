<?php
// Server replacement (a stand-in for the app's own server): what a poem row offers in every list
// (MainActivity's feed, Favoriler, GunlukPopular, ProfilPopular, KisiProfilPopular,
// DiscoverNewSonrasi, DiscoverSiirler, EditorSecimi, GununSiiri, SiirYarismasi, TekSiirForBildirim,
// KisiProfilYeni ...): reading, likes, super likes, favourites, reposts, stars, listens, reports,
// and the editors' menu. Every mark is a row the feeds count (siirSatiri); the app ignores the
// replies of the marks and changes its row itself, so each mark endpoint toggles by the stored row.

/**
 * Likes a poem or takes the like back (every list's like tap and long press; GununSiiri,
 * SiirOkuFragmentKitap): kisi_id_telriza, hangi_siir, toplam_begeni_icin_kisiidal (the owner, as
 * the row knows him; the stored one counts), token. The owner hears of it (notification 1). "1"
 * liked, "2" taken back, "0" refused (bad session, unknown record, a block between the two).
 */
function BegenG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return kayitIsareti('begeniler', '1', post('kisi_id_telriza'), post('hangi_siir'));
}

/** The same for a quote (siirsoz "1" rows; Sozler): the keys and replies of BegenG. */
function BegenGSoz()
{
    return BegenG();
}

/**
 * Likes a poem through someone's repost of it (a row with repoem_kisi_id of another member), or
 * takes it back: the keys of BegenG with repoemid (the reposter) and isim (the liker's nick). The
 * like counts on the poem; the owner hears of it (1) and so does the reposter (48). Replies as BegenG.
 */
function BegenGrepoem()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return kayitIsareti('begeniler', '1', post('kisi_id_telriza'), post('hangi_siir'), post('repoemid'), '48');
}

/**
 * Likes a record from a member's profile (KisiProfilYeni): kisi_id_telriza, hangi_siir,
 * toplam_begeni_icin_kisiidal; that screen sends no token. Replies as BegenG.
 */
function Begen()
{
    return kayitIsareti('begeniler', '1', post('kisi_id_telriza'), post('hangi_siir'));
}

/**
 * Who liked a record, newest first (every list's like count; also famous poems, chat rooms and
 * store items, whose likes share the table): kisi_id_telriza, hangi_siir, token.
 * {"telrizaBegenenler":[{kisi_id_begenen, kisi_isim_begenen}]}; "0" for a bad session.
 */
function BegenenlerAlG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return BegenenlerAl();
}

/**
 * The same for KisiProfilYeni, which sends kisi_id_telriza (the guest id "123123") and hangi_siir
 * only.
 */
function BegenenlerAl()
{
    return begenenSatirlari(sorgu('SELECT kisi_id FROM begeniler WHERE siir_id = ? ORDER BY tarih DESC, rowid DESC',
        [post('hangi_siir')])->fetchAll(PDO::FETCH_COLUMN));
}

/**
 * A super like (after a rewarded video) or taking it back, on a poem: the keys of BegenG. The
 * owner hears of it (14). Replies as BegenG.
 */
function BegenSuperLike()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return kayitIsareti('superlikelar', '14', post('kisi_id_telriza'), post('hangi_siir'));
}

/** The same on a quote. */
function BegenSuperLikeSoz()
{
    return BegenSuperLike();
}

/**
 * The same through someone's repost: the keys of BegenGrepoem. The owner hears of it (14) and so
 * does the reposter (15).
 */
function BegenSuperLikerepoem()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return kayitIsareti('superlikelar', '14', post('kisi_id_telriza'), post('hangi_siir'), post('repoemid'), '15');
}

/** Who super liked a record, newest first: the keys and reply of BegenenlerAlG. */
function superLikesAL()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return begenenSatirlari(sorgu('SELECT kisi_id FROM superlikelar WHERE siir_id = ? ORDER BY tarih DESC, rowid DESC',
        [post('hangi_siir')])->fetchAll(PDO::FETCH_COLUMN));
}

/**
 * Adds a record to the member's favourites or takes it out (the favourite star of the rows;
 * Favoriler lists them): the keys of BegenG. The owner hears of an adding (10). Replies as BegenG.
 */
function favoriEkleCikarG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return kayitIsareti('favoriler', '10', post('kisi_id_telriza'), post('hangi_siir'));
}

/** The same for a quote. */
function favoriEkleCikarGSoz()
{
    return favoriEkleCikarG();
}

/**
 * Whether the member already reposted the record (asked before the repost dialog):
 * kisi_id_telriza, hangi_siir, token. "1" he did (the app only says so), "0" otherwise.
 */
function repoemcheck()
{
    return oturumGecerli(post('kisi_id_telriza'), post('token'))
        && satir('SELECT 1 FROM repoemler WHERE siir_id = ? AND kisi_id = ?', [post('hangi_siir'), post('kisi_id_telriza')]) ? '1' : '0';
}

/**
 * Reposts someone's poem (confirmed in the repost dialog): kisi_id, other_user_id (the owner, as
 * the row knows him), hangi_siir, isim (the reposter's nick), token. The repost is a row of its own
 * in the feeds and counts in repoem_sayi; the owner hears of it (47). "1" reposted; "0" for a bad
 * session, an unknown record, the member's own record, a second repost, or a block between the two.
 */
function repoemle()
{
    $kisiId = post('kisi_id');
    $kayit = kayit(post('hangi_siir'));
    if (!oturumGecerli($kisiId, post('token')) || $kayit === null || (string) $kayit['kisi_id'] === $kisiId
        || engelliMi($kisiId, (string) $kayit['kisi_id'])
        || satir('SELECT 1 FROM repoemler WHERE siir_id = ? AND kisi_id = ?', [$kayit['id'], $kisiId])) {
        return '0';
    }
    sorgu('INSERT INTO repoemler (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [$kayit['id'], $kisiId, simdi()]);
    bildirimEkle((string) $kayit['kisi_id'], $kisiId, '47', (string) $kayit['id']);
    return '1';
}

/** The same for a quote (rows with siirsoz other than "0"). */
function repoemleG()
{
    return repoemle();
}

/** Who reposted a record, newest first: the keys and reply of BegenenlerAlG. */
function repoemlerAlG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return begenenSatirlari(sorgu('SELECT kisi_id FROM repoemler WHERE siir_id = ? ORDER BY tarih DESC, id DESC',
        [post('hangi_siir')])->fetchAll(PDO::FETCH_COLUMN));
}

/**
 * A star for a contest entry (the star of contest rows; SiirYarismasi): kisi_id_telriza,
 * hangi_siir, toplam_begeni_icin_kisiidal, token. One star a member in each contest, never on his
 * own entry; the owner hears of it (55). "1" given; "0" refused.
 */
function sendStar()
{
    $kisiId = post('kisi_id_telriza');
    $kayit = kayit(post('hangi_siir'));
    if (!oturumGecerli($kisiId, post('token')) || $kayit === null || $kayit['is_yarisma_siir'] !== '1'
        || (string) $kayit['kisi_id'] === $kisiId || engelliMi($kisiId, (string) $kayit['kisi_id'])
        || satir('SELECT 1 FROM yildizlar y JOIN siirler s ON s.id = y.siir_id WHERE y.kisi_id = ? AND s.yarismaid = ?',
            [$kisiId, $kayit['yarismaid']])) {
        return '0';
    }
    sorgu('INSERT INTO yildizlar (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [$kayit['id'], $kisiId, simdi()]);
    bildirimEkle((string) $kayit['kisi_id'], $kisiId, '55', (string) $kayit['id']);
    return '1';
}

/**
 * The day's rewarded-video offer (MainActivity): kisi_id, izleme ("1" the video was watched, from
 * the reward; "0" the offer was declined), token. Either answers the offer for the day
 * (getBildirimEmailYeniRY's reklamCheck); a watched video earns VIDEO_PCOIN coins. "1" recorded;
 * "0" for a bad session or a second answer the same day.
 */
function videopcoinkazanekleY()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))
        || satir('SELECT 1 FROM video_izlemeler WHERE kisi_id = ? AND tarih >= ?', [$kisiId, date('Y-m-d 00:00:00')])) {
        return '0';
    }
    $izleme = post('izleme') === '1' ? '1' : '0';
    sorgu('INSERT INTO video_izlemeler (kisi_id, izleme, tarih) VALUES (?, ?, ?)', [$kisiId, $izleme, simdi()]);
    if ($izleme === '1') {
        pcoinHareketi($kisiId, VIDEO_PCOIN, 'video');
    }
    return '1';
}

/**
 * A member listened to a record's voice recording (every list's listen tap, on his first listen):
 * kisi_id, hangi_siir, token. One listen a member: the row gives "dinleme" and "dinledimi". "1"
 * counted; "0" for a bad session or a record with no recording.
 */
function telrizaDinlemeEkleG()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    return dinlemeEkle(post('kisi_id'), post('hangi_siir'));
}

/** The same from KisiProfilYeni: kisi_id, hangi_kayita (the record); no token. */
function funcordDinlemeEkle()
{
    return dinlemeEkle(post('kisi_id'), post('hangi_kayita'));
}

/**
 * A member read a record in Siiroku (opened from Favoriler, GunlukPopular, the profiles ...):
 * kisi_id, hangi_siir; no token. One read a member, as okumaEkleinsertGY. "1" counted, "0" for an
 * unknown member or record.
 */
function okumaEkleYeni()
{
    if (!satir('SELECT 1 FROM uyeler WHERE id = ?', [post('kisi_id')]) || kayit(post('hangi_siir')) === null) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO okumalar (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [post('hangi_siir'), post('kisi_id'), simdi()]);
    return '1';
}

/** The same from KisiProfilYeni, as its records come into view: kisi_id, hangi_siir. */
function okumaEkleinsert()
{
    return okumaEkleYeni();
}

/**
 * The one record a notification is about (TekSiirForBildirim, from Notiler, FotoBuyult and
 * Siiroku): kisi_id_telriza, kisi_id_kendim (the same member), hangi_siir, token.
 * {"telriza":[the record as siirSatiri() for him]}; "0" for a bad session or a record that is gone.
 */
function getSiirTekForBildirimGSes()
{
    $kisiId = post('kisi_id_telriza');
    $satir = oturumGecerli($kisiId, post('token')) ? siirSatiri(post('hangi_siir'), $kisiId) : null;
    return $satir === null ? '0' : ['telriza' => [$satir]];
}

/**
 * Reports a record (the rows' menu "Şikayet Et"; SiirKitaplari and KitaplarKisiProfil report a
 * poetry book the same way): kisi_id, karsi_taraf (the record or book), token. Kept for the editors
 * with its owner. "1" reported; "0" for a bad session, an unknown record or book, the member's own
 * or a second report of it by him.
 */
function sikayetetG()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    return sikayetEkle(post('kisi_id'), post('karsi_taraf'));
}

/** The same from KisiProfilYeni: kisi_id, karsi_taraf; no token. */
function sikayetet()
{
    return sikayetEkle(post('kisi_id'), post('karsi_taraf'));
}

/**
 * Editors' menu, "Sil": deletes a record with all its rows: kisi_id (the editor), hangi_siir,
 * token. "1" deleted; "0" for a bad session, a member who is no editor or an unknown record.
 */
function paylasimGuvenlikSil()
{
    if (!oturumGecerli(post('kisi_id'), post('token')) || !editorMu(post('kisi_id')) || kayit(post('hangi_siir')) === null) {
        return '0';
    }
    siirSil(post('hangi_siir'));
    return '1';
}

/**
 * Editors' menu, "Banla" (confirmed with "Silinsin mi?"): bans a member: every record of his is
 * deleted with its rows and his session ends (the app signs him out at its next check): kisi_id
 * (the editor), karsi_taraf (the record's owner), token. "1" banned; "0" for a bad session, a
 * member who is no editor, an unknown member or another editor.
 */
function fotoKontrolAlarmSilY()
{
    $karsi = post('karsi_taraf');
    if (!oturumGecerli(post('kisi_id'), post('token')) || !editorMu(post('kisi_id'))
        || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi]) || editorMu($karsi)) {
        return '0';
    }
    foreach (sorgu('SELECT id FROM siirler WHERE kisi_id = ?', [$karsi])->fetchAll(PDO::FETCH_COLUMN) as $siirId) {
        siirSil((string) $siirId);
    }
    sorgu("UPDATE uyeler SET token = '', cevrimici = '0', fcm = '' WHERE id = ?", [$karsi]);
    return '1';
}

/**
 * Editors' menu, "Engelle": the editor blocks the record's owner (engellemeler), so the member can
 * no longer like, repost or star what the editor shares, nor the editor his: kisi_id, karsi_taraf,
 * token. "1" blocked; "0" for a bad session, a member who is no editor, an unknown member, himself
 * or another editor.
 */
function engelleTelrizaY()
{
    $kisiId = post('kisi_id');
    $karsi = post('karsi_taraf');
    if (!oturumGecerli($kisiId, post('token')) || !editorMu($kisiId) || $karsi === $kisiId
        || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi]) || editorMu($karsi)) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO engellemeler (engelleyen, engellenen, tarih) VALUES (?, ?, ?)', [$kisiId, $karsi, simdi()]);
    return '1';
}

/**
 * Editors' menu, "Günün Şiiri Seç(günde 1 kez)": the editor's pick, which EditorSecimi lists:
 * kisi_id (the editor), siir, isim, hangi_siir, dil (the record's text, owner and the app's
 * language: the stored record has them), token. One pick a day for each editor. "1" picked; "0"
 * for a bad session, a member who is no editor, an unknown record, a record picked before or the
 * editor's second pick today.
 */
function editorunSecimiYolla()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token')) || !editorMu($kisiId) || kayit(post('hangi_siir')) === null
        || satir('SELECT 1 FROM editor_secimleri WHERE siir_id = ? OR (kisi_id = ? AND tarih >= ?)',
            [post('hangi_siir'), $kisiId, date('Y-m-d 00:00:00')])) {
        return '0';
    }
    sorgu('INSERT INTO editor_secimleri (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [post('hangi_siir'), $kisiId, simdi()]);
    return '1';
}
