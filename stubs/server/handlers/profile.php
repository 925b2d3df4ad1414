<?php
// Server replacement (a stand-in for the app's own server): profiles and people: a member's profile
// and records, follows and follow requests, about, profile views, featured profiles, member search,
// supporter poets and blocks.

/**
 * The head of a profile (KisiProfilYeni, ProfilDeneme): kisi_id_telriza (the member looking),
 * karsi_taraf (the profile's member). No token is sent. The reply is three parts joined by
 * "55455411": {"poeticusers":[kisiSatiri()]} (begenisayi, cumle, takip, takipciler, cevrimici,
 * songorulme, hikayeCheck ...), the looker's follow of him ("bos" none, "0" a request, "1"
 * following) and the member's chosen feather ("0" none). An unknown member gives an empty array
 * (the app splits the reply in any case).
 */
function getProfilWithTuy()
{
    $kisi = kisiSatiri(post('karsi_taraf'));
    $durum = takipDurumu(post('kisi_id_telriza'), post('karsi_taraf'));
    return json_encode(['poeticusers' => $kisi === null ? [] : [$kisi]], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES)
        . '55455411' . ($durum ?? 'bos') . '55455411' . ($kisi['tuy'] ?? '0');
}

/**
 * The records on a profile (KisiProfilYeni, ProfilDeneme): kisi_id_telriza (the profile's member),
 * kisi_id_kendim (the member looking; begendimi and okundumu are his). All the member's records,
 * newest first, each as siirSatiri(): {"telriza":[...]}; "0" when he has none (the app then shows
 * its "none yet" text).
 */
function getProfilFontRenk()
{
    $satirlar = [];
    foreach (sorgu('SELECT id FROM siirler WHERE kisi_id = ? ORDER BY saat DESC, id DESC', [post('kisi_id_telriza')]) as $s) {
        $satirlar[] = siirSatiri((string) $s['id'], post('kisi_id_kendim'));
    }
    return $satirlar === [] ? '0' : ['telriza' => $satirlar];
}

/**
 * One's own records and reposts (ProfilPopular): kisi_id_telriza, token, dil (not a filter: a
 * profile shows all of one's records). {"telriza":[profilKayitlari()]}, an empty array when there
 * are none; "0" for a bad session.
 */
function getProfilRepoemlerSS()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    return ['telriza' => profilKayitlari($kisiId, $kisiId)];
}

/**
 * Another member's records and reposts (KisiProfilPopular): kisi_id_telriza, token, dil (not a
 * filter), other_user. As getProfilRepoemlerSS, seen by the member asking; "0" for a bad session.
 */
function getKisiProfilRepeomSS()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    return ['telriza' => profilKayitlari(post('other_user'), $kisiId)];
}

/**
 * Follow from a profile (KisiProfilYeni): kisi_id_telriza, karsi_taraf, isim (the follower's
 * nick). No token is sent. Every follow is a request the other member accepts (the app shows
 * "request sent"): takipIstegiEkle(). "1" asked, "0" refused. The reply is not read.
 */
function takipEt()
{
    return takipIstegiEkle(post('kisi_id_telriza'), post('karsi_taraf')) ? '1' : '0';
}

/**
 * Follow from a feed row (MainActivity) or a featured profile (Profiller): kisi_id_telriza,
 * karsi_taraf, isim, token. As takipEt, with the session checked. The reply is not read.
 */
function takipEtG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return takipIstegiEkle(post('kisi_id_telriza'), post('karsi_taraf')) ? '1' : '0';
}

/**
 * Unfollow (KisiProfilYeni, "Takip Ediliyor"): kisi_id_telriza, karsi_taraf. The follow row goes,
 * so the follower counts drop. "1" done, "0" when there was none. The reply is not read.
 */
function takipiptal()
{
    $st = sorgu('DELETE FROM takipler WHERE takip_eden = ? AND takip_edilen = ?', [post('kisi_id_telriza'), post('karsi_taraf')]);
    return $st->rowCount() > 0 ? '1' : '0';
}

/**
 * Withdraws a follow request (KisiProfilYeni, "İstek Gönderildi"): kisi_id_telriza, karsi_taraf.
 * The request and its notification go; no count changes ("azaltmasız"). An accepted follow stays.
 * "1" done, "0" when there was no request.
 */
function takipiptalAzaltmasız()
{
    return takipIstegiSil(post('kisi_id_telriza'), post('karsi_taraf')) ? '1' : '0';
}

/**
 * A member's followers (KisiProfilYeni's follower count): karsi_taraf. The members whose follow
 * he accepted, latest first: {"telrizaTakipler":[{kisi_id_takipci, kisi_isim_takipci}]}.
 */
function takipcilerAl()
{
    return ['telrizaTakipler' => takipListesi(post('karsi_taraf'), true)];
}

/**
 * The members a member follows (KisiProfilYeni's "Takip" count): karsi_taraf. Accepted follows
 * only, latest first, in the keys of takipcilerAl.
 */
function takipEdilenlerAl()
{
    return ['telrizaTakipler' => takipListesi(post('karsi_taraf'), false)];
}

/**
 * Accepts a follow request (SairAra, TelrizaKonusmalar, KisiSecGifts): karsi_taraf (who asked),
 * kisi_id_telriza, and a token from KisiSecGifts only (checked when sent). takipIstegiKabul().
 * "1" accepted, "0" refused or no request. The reply is not read.
 */
function takipKabul()
{
    if (!tokenGeldiyseGecerli(post('kisi_id_telriza'))) {
        return '0';
    }
    return takipIstegiKabul(post('kisi_id_telriza'), post('karsi_taraf')) ? '1' : '0';
}

/**
 * Refuses a follow request (SairAra, TelrizaKonusmalar): karsi_taraf (who asked), kisi_id_telriza.
 * takipIstegiSil(). "1" refused, "0" no request. The reply is not read.
 */
function takipReddet()
{
    if (!tokenGeldiyseGecerli(post('kisi_id_telriza'))) {
        return '0';
    }
    return takipIstegiSil(post('karsi_taraf'), post('kisi_id_telriza')) ? '1' : '0';
}

/**
 * Accepts a follow request from its notification (Notiler, NotilerKitap): karsi_taraf (who asked),
 * kisi_id_telriza, isim, token. As takipKabul, with the session checked.
 */
function takipKabulG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return takipIstegiKabul(post('kisi_id_telriza'), post('karsi_taraf')) ? '1' : '0';
}

/**
 * Refuses a follow request from its notification (Notiler, NotilerKitap): karsi_taraf,
 * kisi_id_telriza, token. As takipReddet, with the session checked.
 */
function takipReddetG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return takipIstegiSil(post('karsi_taraf'), post('kisi_id_telriza')) ? '1' : '0';
}

/**
 * Blocks a member (SairAra's and KisiSecGifts' row menu): kisi_id, karsi_taraf, and a token from
 * KisiSecGifts only (checked when sent). Follows and follow requests between the two go; from then
 * on neither finds the other in the member search or the featured profiles, neither can ask to
 * follow the other, and a visit is not recorded as a profile view. "1" blocked, "0" refused.
 */
function engelle()
{
    $kisiId = post('kisi_id');
    $karsi = post('karsi_taraf');
    if (!tokenGeldiyseGecerli($kisiId) || $kisiId === $karsi
        || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisiId]) || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$karsi])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO engellemeler (engelleyen, engellenen, tarih) VALUES (?, ?, ?)', [$kisiId, $karsi, simdi()]);
    sorgu('DELETE FROM takipler WHERE (takip_eden = ? AND takip_edilen = ?) OR (takip_eden = ? AND takip_edilen = ?)',
        [$kisiId, $karsi, $karsi, $kisiId]);
    sorgu("DELETE FROM bildirimler WHERE tip = '3' AND ((kisi_id = ? AND gonderen_id = ?) OR (kisi_id = ? AND gonderen_id = ?))",
        [$kisiId, $karsi, $karsi, $kisiId]);
    return '1';
}

/**
 * One's own about (Hakkinda): kisi_id_telriza, token. hakkindaSatiri(); "0" when nothing was
 * written yet or for a bad session (the app then leaves the fields empty).
 */
function getHakkinda()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    return hakkindaSatiri($kisiId) ?? '0';
}

/**
 * Saves one's about (Hakkinda): kisi_id, token, sehir, dogum, iliski ('0', '1' or '2'), egitim,
 * first_label ... sixth_label ('' for an empty slot). "1" saved, "0" for a bad session or another
 * relationship code. The app goes back to the profile whatever the reply.
 */
function telrizaHakkindaEkle()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token')) || !in_array(post('iliski'), ['0', '1', '2'], true)) {
        return '0';
    }
    sorgu('INSERT INTO hakkinda (kisi_id, sehir, dogum, iliski, egitim, first_label, second_label, third_label, fourth_label, fifth_label, sixth_label)
        VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        ON CONFLICT (kisi_id) DO UPDATE SET sehir = excluded.sehir, dogum = excluded.dogum, iliski = excluded.iliski,
            egitim = excluded.egitim, first_label = excluded.first_label, second_label = excluded.second_label,
            third_label = excluded.third_label, fourth_label = excluded.fourth_label, fifth_label = excluded.fifth_label,
            sixth_label = excluded.sixth_label',
        [$kisiId, trim(post('sehir')), trim(post('dogum')), post('iliski'), trim(post('egitim')),
            trim(post('first_label')), trim(post('second_label')), trim(post('third_label')),
            trim(post('fourth_label')), trim(post('fifth_label')), trim(post('sixth_label'))]);
    return '1';
}

/**
 * Another member's about (HakkindaKisiProfil): kisi_id_telriza, other_user, token.
 * hakkindaSatiri() of other_user; "0" when he wrote nothing yet or for a bad session (the app then
 * shows every field as not specified).
 */
function getHakkindaKisiProfil()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return hakkindaSatiri(post('other_user')) ?? '0';
}

/**
 * A visit to a profile (KisiProfilYeni, on opening another member's profile): kisi_id_telriza (the
 * visitor), karsi_taraf. No token is sent. One row a visitor, its time renewed on each visit and
 * hidden until the profile's member reveals it. Not recorded for oneself, an unknown member or a
 * block between the two. "1" recorded, "0" not; the reply is not read.
 */
function profilGoruntulenmeEkle()
{
    $goren = post('kisi_id_telriza');
    $kisi = post('karsi_taraf');
    if ($goren === $kisi || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$goren])
        || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisi]) || engelliMi($goren, $kisi)) {
        return '0';
    }
    sorgu('INSERT INTO profil_goruntulenmeler (kisi_id, goren_id, tarih) VALUES (?, ?, ?)
        ON CONFLICT (kisi_id, goren_id) DO UPDATE SET tarih = excluded.tarih', [$kisi, $goren, simdi()]);
    return '1';
}

/**
 * Who viewed my profile (ProfilGoruntulenme), a page at a time: kisi_id, baslangic (rows to skip),
 * son (rows to give), token. Latest visit first: {"telrizaGoruntulenmeler":[{id, isim, idgelen,
 * saat, tuy, oanki}]}, then "45567787" and the number of all the member's views (the app pages by
 * it). oanki "1" marks a hidden viewer: his isim and idgelen are left empty and tuy is his level
 * feather (seviyeTuyu), which is all the row shows. "NOMESSAGE45567787bitti" when nobody viewed
 * the profile, and for a bad session (the app reads the part after the separator in any case).
 */
function profilGoruntulenmeAl()
{
    $kisiId = post('kisi_id');
    $toplam = (int) deger('SELECT COUNT(*) FROM profil_goruntulenmeler WHERE kisi_id = ?', [$kisiId]);
    if (!oturumGecerli($kisiId, post('token')) || $toplam === 0) {
        return 'NOMESSAGE45567787bitti';
    }
    $satirlar = [];
    foreach (sorgu('SELECT g.*, u.isim, (SELECT COUNT(*) FROM siirler WHERE kisi_id = g.goren_id) AS siir_sayi
            FROM profil_goruntulenmeler g JOIN uyeler u ON u.id = g.goren_id WHERE g.kisi_id = ?
            ORDER BY g.tarih DESC, g.id DESC LIMIT ? OFFSET ?',
        [$kisiId, max(0, (int) post('son', '50')), max(0, (int) post('baslangic', '0'))]) as $g) {
        $gizli = $g['gizli'] === '1';
        $satirlar[] = array_map('strval', [
            'id' => $g['id'],
            'isim' => $gizli ? '' : $g['isim'],
            'idgelen' => $gizli ? '' : $g['goren_id'],
            'saat' => $g['tarih'],
            'tuy' => seviyeTuyu((int) $g['siir_sayi']),
            'oanki' => $gizli ? '1' : '0',
        ]);
    }
    return json_encode(['telrizaGoruntulenmeler' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) . '45567787' . $toplam;
}

/**
 * Reveals a hidden viewer (ProfilGoruntulenme, once its rewarded video paid): kisi_id_telriza, id
 * (the view's id), token. The view stays revealed; the reply is his nick and id joined by
 * "301010". "0" for a bad session or a view of another member's profile.
 */
function profilGoruntulenmeUpdate()
{
    $kisiId = post('kisi_id_telriza');
    $g = satir('SELECT g.goren_id, u.isim FROM profil_goruntulenmeler g JOIN uyeler u ON u.id = g.goren_id
        WHERE g.id = ? AND g.kisi_id = ?', [post('id'), $kisiId]);
    if (!oturumGecerli($kisiId, post('token')) || $g === null) {
        return '0';
    }
    sorgu("UPDATE profil_goruntulenmeler SET gizli = '0' WHERE id = ?", [post('id')]);
    return $g['isim'] . '301010' . $g['goren_id'];
}

/**
 * The featured profiles (Profiller): kisi_id_telriza, dil (the list is the same in every
 * language), token. The members of oneCikanProfiller() but those in a block with the asker, each
 * kisiSatiri() with ozelTuy (his chosen feather), ondemi "1", and aktifmi/hediye, the latest gift
 * sent to one of his records ("0" when none): {"poeticusers":[...]}. "0" for a bad session.
 */
function getProfiller()
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (oneCikanProfiller() as $k) {
        if (engelliMi($kisiId, (string) $k)) {
            continue;
        }
        $s = kisiSatiri((string) $k);
        $hediye = deger('SELECT h.hediye_id FROM siir_hediyeleri h JOIN siirler s ON s.id = h.siir_id
            WHERE s.kisi_id = ? ORDER BY h.id DESC LIMIT 1', [$k]);
        $satirlar[] = $s + ['ozelTuy' => $s['tuy'], 'ondemi' => '1',
            'aktifmi' => $hediye === '' ? '0' : '1', 'hediye' => $hediye === '' ? '0' : $hediye];
    }
    return ['poeticusers' => $satirlar];
}

/**
 * Whether one's profile is featured already (Profiller, before offering the purchase):
 * kisi_id_telriza, token. "1" featured (the app says so), "0" not (the app then offers the
 * purchase) or a bad session.
 */
function profilVarmi()
{
    $kisiId = post('kisi_id_telriza');
    return oturumGecerli($kisiId, post('token')) && in_array($kisiId, array_map('strval', oneCikanProfiller()), true) ? '1' : '0';
}

/**
 * Features one's profile once its purchase went through (Profiller): kisi_id_telriza, token. The
 * purchase is paid with money, which nothing here can verify: refused ("0"). The app reloads the
 * list whatever the reply.
 */
function profilOneCikar()
{
    return '0';
}

/**
 * Member search by nick (SairAra; also CreateWallpaperPoem/Word to tag a member and KisiSecGifts
 * to pick a gift's receiver): kisi_id_telriza, isim (3 letters at least, as the app asks), token.
 * Members whose nick holds the text (Latin letters in any case), those starting with it first,
 * then by nick; the asker himself and members in a block with him are left out. At most
 * AKIS_SINIRI: {"poeticusers":[{isim, cumle, kisi_id_gelen, tuy (level feather, seviyeTuyu),
 * ozeltuy (chosen feather, "0" none)}]}. "NOMESSAGE" when none matches; "0" for a bad session.
 */
function SairlerAlYeniG()
{
    $kisiId = post('kisi_id_telriza');
    $aranan = trim(post('isim'));
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $kacis = addcslashes($aranan, '%_\\');
    $satirlar = [];
    foreach (sorgu("SELECT u.id, u.isim, u.cumle, u.tuy, (SELECT COUNT(*) FROM siirler WHERE kisi_id = u.id) AS siir_sayi
            FROM uyeler u
            WHERE u.isim LIKE :q ESCAPE '\\' AND u.id != :k
                AND NOT EXISTS (SELECT 1 FROM engellemeler WHERE (engelleyen = :k AND engellenen = u.id) OR (engelleyen = u.id AND engellenen = :k))
            ORDER BY u.isim LIKE :bas ESCAPE '\\' DESC, u.isim COLLATE NOCASE, u.id LIMIT " . AKIS_SINIRI,
        [':q' => '%' . $kacis . '%', ':bas' => $kacis . '%', ':k' => $kisiId]) as $u) {
        $satirlar[] = [
            'isim' => $u['isim'],
            'cumle' => $u['cumle'],
            'kisi_id_gelen' => (string) $u['id'],
            'tuy' => seviyeTuyu((int) $u['siir_sayi']),
            'ozeltuy' => $u['tuy'],
        ];
    }
    return $aranan === '' || $satirlar === [] ? 'NOMESSAGE' : ['poeticusers' => $satirlar];
}

/**
 * The supporter poets (DestekciSairler's list): kisi_id_telriza, token. Every member who watched a
 * video to support the app, most videos first: {"poeticusers":[{kisi_id_begenen,
 * kisi_isim_begenen, destekci (his video count)}]}. "0" for a bad session.
 */
function DestekcilerAlG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT u.id, u.isim, COUNT(*) AS sayi FROM destek_videolari v JOIN uyeler u ON u.id = v.kisi_id
            GROUP BY u.id ORDER BY sayi DESC, MIN(v.tarih), u.id') as $u) {
        $satirlar[] = ['kisi_id_begenen' => (string) $u['id'], 'kisi_isim_begenen' => $u['isim'], 'destekci' => (string) $u['sayi']];
    }
    return ['poeticusers' => $satirlar];
}

/**
 * The member's support counter (DestekciSairler): kisi_id. No token is sent. The number of videos
 * he watched to support the app, as plain text ("0" for none); the app shows it as it comes.
 */
function checkDestekci()
{
    return deger('SELECT COUNT(*) FROM destek_videolari WHERE kisi_id = ?', [post('kisi_id')]);
}

/**
 * A support video watched to the end (DestekciSairler, when the rewarded video pays): kisi_id,
 * token. One more video on his counter; the first makes him a supporter poet (destekciler, the
 * "destekci" mark of his records). "1" counted, "0" for a bad session. The app counts one up
 * whatever the reply.
 */
function destekcisairekle()
{
    $kisiId = post('kisi_id');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    sorgu('INSERT INTO destek_videolari (kisi_id, tarih) VALUES (?, ?)', [$kisiId, simdi()]);
    sorgu('INSERT OR IGNORE INTO destekciler (kisi_id, tarih) VALUES (?, ?)', [$kisiId, simdi()]);
    return '1';
}
