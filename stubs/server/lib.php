<?php
// Server replacement (a stand-in for the app's own server): shared helpers of the handlers.
//
// The database connection, reading POST keys, the session check, and one function per row shape
// that several endpoints return (the poem record of the feeds, a person, a story strip entry, the
// signed-in member). Only helpers live here: the router takes every function the files in
// handlers/ define as an endpoint.

// The app compares "saat" with the phone's clock, so times are written in the zone of the host
// (TZ, else /etc/localtime), as a phone in the same place would see them.
$bolge = getenv('TZ') ?: (is_link('/etc/localtime') ? preg_replace('#^.*zoneinfo/#', '', readlink('/etc/localtime')) : '');
date_default_timezone_set($bolge !== '' && in_array($bolge, timezone_identifiers_list()) ? $bolge : 'UTC');

// Ad-free premium, as PremiumAl names it. Also the "premium" mark of a member.
const PREMIUM_URUN = '7944721';
// Poems a member may share a day ("2" from siirPaylasG past it). Quotes are not counted.
const SIIR_HAKKI_GUNLUK = 5;
// Verification mails one member may have sent in a day ("too many requests" past it).
const KOD_SINIRI_GUNLUK = 5;
// Rows a feed or a search returns at most.
const AKIS_SINIRI = 100;
// Nicks sign-up refuses: MainActivity shows its admin and editor buttons by these names.
const AYRILMIS_ISIMLER = ['telriza', 'moderator_a', 'moderator_b', 'moderator_c', 'moderator_d', 'moderator_e', 'moderator_f'];

/** The data folder: $TELRIZA_DATA, as the start script passes it on. */
function veriKlasoru(): string
{
    return getenv('TELRIZA_DATA') ?: __DIR__ . '/data';
}

/** The one connection of this request. */
function db(): PDO
{
    static $pdo = null;
    if ($pdo === null) {
        $pdo = new PDO('sqlite:' . veriKlasoru() . '/telriza.db', null, null, [
            PDO::ATTR_ERRMODE => PDO::ERRMODE_EXCEPTION,
            PDO::ATTR_DEFAULT_FETCH_MODE => PDO::FETCH_ASSOC,
            PDO::ATTR_TIMEOUT => 10,
        ]);
    }
    return $pdo;
}

/** Runs one statement with its values bound. */
function sorgu(string $sql, array $degerler = []): PDOStatement
{
    $st = db()->prepare($sql);
    $st->execute($degerler);
    return $st;
}

/** The first row, or null. */
function satir(string $sql, array $degerler = []): ?array
{
    $r = sorgu($sql, $degerler)->fetch();
    return $r === false ? null : $r;
}

/** The first column of the first row, as text ('' when there is none). */
function deger(string $sql, array $degerler = []): string
{
    $r = sorgu($sql, $degerler)->fetchColumn();
    return $r === false || $r === null ? '' : (string) $r;
}

/** A POST key as the app sent it (Volley form body or multipart string part), or $yoksa. */
function post(string $anahtar, string $yoksa = ''): string
{
    return isset($_POST[$anahtar]) && is_string($_POST[$anahtar]) ? $_POST[$anahtar] : $yoksa;
}

function simdi(): string
{
    return date('Y-m-d H:i:s');
}

/** Whether the id and the token the app sent belong together. */
function oturumGecerli(string $kisiId, string $token): bool
{
    return $kisiId !== '' && $token !== ''
        && satir('SELECT 1 FROM uyeler WHERE id = ? AND token = ?', [$kisiId, $token]) !== null;
}

function premiumMu(string $kisiId): bool
{
    return satir('SELECT 1 FROM satinalmalar WHERE kisi_id = ? AND hangi_urun = ?', [$kisiId, PREMIUM_URUN]) !== null;
}

/** The member's stories still shown (the last 24 hours), newest first. */
function aktifHikayeler(string $kisiId): array
{
    return sorgu("SELECT * FROM hikayeler WHERE kisi_id = ? AND baslangic > ? ORDER BY baslangic DESC, id DESC",
        [$kisiId, date('Y-m-d H:i:s', time() - 86400)])->fetchAll();
}

/** '1' while a contest runs. */
function yarismaBasladiMi(): string
{
    return satir('SELECT 1 FROM yarismalar WHERE baslangic <= ? AND bitis >= ?', [simdi(), simdi()]) ? '1' : '0';
}

/**
 * Stores a shared record for the member with the given columns (see schema.sql); the record
 * takes the member's chosen font and colour and the current time. Returns its id (hangi_siir).
 */
function siirEkle(string $kisiId, array $sutunlar): string
{
    $uye = satir('SELECT font, renk FROM uyeler WHERE id = ?', [$kisiId]);
    $sutunlar += ['kisi_id' => $kisiId, 'font' => $uye['font'], 'renk' => $uye['renk'], 'saat' => simdi()];
    sorgu('INSERT INTO siirler (' . implode(', ', array_keys($sutunlar)) . ') VALUES ('
        . implode(', ', array_fill(0, count($sutunlar), '?')) . ')', array_values($sutunlar));
    return db()->lastInsertId();
}

/**
 * A type name as the app sends it (in the app's language, or '' for none) as the Turkish and
 * English names the records keep. A name not in the catalogue is kept as it came, for both.
 */
function siirTipi(string $ad): array
{
    $t = $ad === '' ? null : satir('SELECT siir_tip, siir_tip_ing FROM siir_tipleri WHERE siir_tip = ? OR siir_tip_ing = ?', [$ad, $ad]);
    return $t ? [$t['siir_tip'], $t['siir_tip_ing']] : [$ad, $ad];
}

/**
 * The poem record every feed returns (the keys MainActivity fills KayitlarDataY from). $bakan is
 * the member looking ('' for a guest): begendimi, okundumu, favori, dinledimi, isstared and
 * is_super_liked are whether his own row exists. For a repost row, $repoemKisiId is the member who
 * reposted (isim_nick_2 his nick, saat the repost's time); an original has repoem_kisi_id '0'.
 */
function siirSatiri(string $siirId, string $bakan, string $repoemKisiId = '0', string $repoemSaat = ''): ?array
{
    $s = satir("SELECT s.*, u.isim AS kisi_isim, u.tuy,
            (SELECT isim FROM uyeler WHERE id = s.etiket_kisi_id) AS label_user,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = s.id) AS okuma,
            (SELECT COUNT(*) FROM yorumlar WHERE siir_id = s.id) AS cevap,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = s.id) AS begeni,
            (SELECT COUNT(*) FROM dinlemeler WHERE siir_id = s.id) AS dinleme,
            (SELECT COUNT(*) FROM yildizlar WHERE siir_id = s.id) AS pstar,
            (SELECT COUNT(*) FROM repoemler WHERE siir_id = s.id) AS repoem_sayi,
            (SELECT COUNT(*) FROM superlikelar WHERE siir_id = s.id) AS super_like,
            EXISTS (SELECT 1 FROM begeniler WHERE siir_id = s.id AND kisi_id = :b) AS begendimi,
            EXISTS (SELECT 1 FROM okumalar WHERE siir_id = s.id AND kisi_id = :b) AS okundumu,
            EXISTS (SELECT 1 FROM favoriler WHERE siir_id = s.id AND kisi_id = :b) AS favori,
            EXISTS (SELECT 1 FROM dinlemeler WHERE siir_id = s.id AND kisi_id = :b) AS dinledimi,
            EXISTS (SELECT 1 FROM yildizlar WHERE siir_id = s.id AND kisi_id = :b) AS isstared,
            EXISTS (SELECT 1 FROM superlikelar WHERE siir_id = s.id AND kisi_id = :b) AS is_super_liked,
            (SELECT hediye_id FROM siir_hediyeleri WHERE siir_id = s.id ORDER BY id DESC LIMIT 1) AS hediye,
            EXISTS (SELECT 1 FROM satinalmalar WHERE kisi_id = s.kisi_id AND hangi_urun = :p) AS premium,
            EXISTS (SELECT 1 FROM destekciler WHERE kisi_id = s.kisi_id) AS destekci,
            EXISTS (SELECT 1 FROM hikayeler WHERE kisi_id = s.kisi_id AND baslangic > :h) AS hikayeCheck
        FROM siirler s JOIN uyeler u ON u.id = s.kisi_id WHERE s.id = :id",
        [':id' => $siirId, ':b' => $bakan, ':p' => PREMIUM_URUN, ':h' => date('Y-m-d H:i:s', time() - 86400)]);
    if ($s === null) {
        return null;
    }
    return array_map('strval', [
        'kisi_id_telriza' => $s['kisi_id'],
        'kisi_isim' => $s['kisi_isim'],
        'isim_nick_2' => $repoemKisiId === '0' ? '' : deger('SELECT isim FROM uyeler WHERE id = ?', [$repoemKisiId]),
        'premium' => $s['premium'],
        'hangi_siir' => $s['id'],
        'siir_tip' => $s['siir_tip'],
        'siir_tip_ing' => $s['siir_tip_ing'],
        'baslik' => $s['baslik'],
        'siir' => $s['siir'],
        'okuma' => $s['okuma'],
        'cevap' => $s['cevap'],
        'begeni' => $s['begeni'],
        'resimyolu' => $s['resimyolu'],
        'baslikg' => $s['baslikg'],
        'siirg' => $s['siirg'],
        'saat' => $repoemSaat !== '' ? $repoemSaat : $s['saat'],
        'tuy' => $s['tuy'],
        'begendimi' => $s['begendimi'],
        'okundumu' => $s['okundumu'],
        'font' => $s['font'],
        'renk' => $s['renk'],
        'ondemi' => $s['ondemi'],
        'favori' => $s['favori'],
        'aktifmi' => $s['hediye'] === null ? '0' : '1',
        'hediye' => $s['hediye'] ?? '0',
        'dinleme' => $s['dinleme'],
        'kayityolu' => $s['kayityolu'] === '' ? '' : dosyaUrl($s['kayityolu']),
        'dinledimi' => $s['dinledimi'],
        'first_label' => $s['first_label'],
        'second_label' => $s['second_label'],
        'third_label' => $s['third_label'],
        'pstar' => $s['pstar'],
        'isstared' => $s['isstared'],
        'yarismaid' => $s['yarismaid'],
        'is_yarisma_siir' => $s['is_yarisma_siir'],
        'hikayeCheck' => $s['hikayeCheck'],
        'videoCheck' => $s['videoCheck'],
        'wallpaper_poem' => $s['wallpaper_poem'],
        'label_user' => $s['label_user'] ?? '',
        'label_user_id' => $s['etiket_kisi_id'],
        'repoem_kisi_id' => $repoemKisiId,
        'repoem_sayi' => $s['repoem_sayi'],
        'super_like' => $s['super_like'],
        'is_super_liked' => $s['is_super_liked'],
        'feel_state' => $s['feel_state'],
        'siirsoz' => $s['siirsoz'],
        'destekci' => $s['destekci'],
    ]);
}

/**
 * A person as the profile and member lists read one: nick, sentence, marks, presence, and the
 * counts of followed members (takip), followers (takipciler), records (siirSayi) and likes
 * received (begenisayi).
 */
function kisiSatiri(string $kisiId): ?array
{
    $u = satir("SELECT u.*,
            (SELECT COUNT(*) FROM takipler WHERE takip_eden = u.id AND durum = '1') AS takip,
            (SELECT COUNT(*) FROM takipler WHERE takip_edilen = u.id AND durum = '1') AS takipciler,
            (SELECT COUNT(*) FROM siirler WHERE kisi_id = u.id) AS siirSayi,
            (SELECT COUNT(*) FROM begeniler b JOIN siirler s ON s.id = b.siir_id WHERE s.kisi_id = u.id) AS begenisayi
        FROM uyeler u WHERE u.id = ?", [$kisiId]);
    if ($u === null) {
        return null;
    }
    return array_map('strval', [
        'kisi_id_telriza' => $u['id'],
        'kisi_isim' => $u['isim'],
        'cumle' => $u['cumle'],
        'premium' => premiumMu($kisiId) ? '1' : '0',
        'tuy' => $u['tuy'],
        'cevrimici' => $u['cevrimici'],
        'songorulme' => $u['son_gorulme'],
        'hikayeCheck' => aktifHikayeler($kisiId) ? '1' : '0',
        'takip' => $u['takip'],
        'takipciler' => $u['takipciler'],
        'siirSayi' => $u['siirSayi'],
        'begenisayi' => $u['begenisayi'],
    ]);
}

/** The signed-in member as sign-in and sign-up answer it (AcilisEkrani writes it to the preferences). */
function oturumSatiri(array $uye): array
{
    return ['telriza' => [array_map('strval', [
        'kisi_id_telriza' => $uye['id'],
        'isim' => $uye['isim'],
        'cumle' => $uye['cumle'],
        'token' => $uye['token'],
        'reklam' => premiumMu((string) $uye['id']) ? '1' : '0',
    ])]];
}

/**
 * One entry of the story strip over the main feed: a member with stories, his newest story (id,
 * baslangic, its view count gorulme, begendimi whether $bakan liked it), arkmi '1' when he and
 * $bakan follow each other (then a reply may be sent), basladimi whether a contest runs and hikvarmi
 * whether $bakan has a story himself. $kisiId '' gives an empty entry: the strip reads its first
 * two entries in any case, and skips one with no user_id.
 */
function hikayeSatiri(string $kisiId, string $bakan): array
{
    $h = $kisiId === '' ? null : aktifHikayeler($kisiId)[0] ?? null;
    $arkadas = $kisiId !== '' && $kisiId !== $bakan
        && satir("SELECT 1 FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '1'", [$bakan, $kisiId])
        && satir("SELECT 1 FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '1'", [$kisiId, $bakan]);
    return array_map('strval', [
        'user_id' => $kisiId,
        'isim_nick' => $kisiId === '' ? '' : deger('SELECT isim FROM uyeler WHERE id = ?', [$kisiId]),
        'baslangic' => $h['baslangic'] ?? '',
        'arkmi' => $arkadas ? '1' : '0',
        'id' => $h['id'] ?? '',
        'begendimi' => $h && satir('SELECT 1 FROM hikaye_begeniler WHERE hikaye_id = ? AND kisi_id = ?', [$h['id'], $bakan]) ? '1' : '0',
        'gorulme' => $h ? deger('SELECT COUNT(*) FROM hikaye_gorulmeler WHERE hikaye_id = ?', [$h['id']]) : '0',
        'basladimi' => yarismaBasladiMi(),
        'hikvarmi' => $bakan !== '' && aktifHikayeler($bakan) ? '1' : '0',
    ]);
}

/** The strip's entries for these members, padded with empty entries to two at least. */
function hikayeSeridi(array $kisiler, string $bakan): array
{
    $satirlar = [];
    foreach ($kisiler as $k) {
        $satirlar[] = hikayeSatiri((string) $k, $bakan);
    }
    while (count($satirlar) < 2) {
        $satirlar[] = hikayeSatiri('', $bakan);
    }
    return $satirlar;
}

/**
 * Stores an uploaded file at the path its URL reads (for example
 * "telriza/telrizaHikayeler/5/12.jpg"); the router serves it back on GET.
 */
function dosyaKaydet(string $yol, string $icerik): void
{
    $tam = veriKlasoru() . '/files/' . $yol;
    if (!is_dir(dirname($tam))) {
        mkdir(dirname($tam), 0777, true);
    }
    file_put_contents($tam, $icerik);
}

/** The URL of a stored file on this server, for replies that carry a whole URL (kayityolu). */
function dosyaUrl(string $yol): string
{
    return 'http://' . ($_SERVER['HTTP_HOST'] ?? '127.0.0.1') . '/' . $yol;
}

/**
 * Sends a mail. No mail server can be had here: this is the replacement's own plain stand-in,
 * which appends each mail to $TELRIZA_DATA/outbox.txt (To, Subject, the text, a line of dashes).
 */
function postaGonder(string $kime, string $konu, string $metin): void
{
    file_put_contents(veriKlasoru() . '/outbox.txt',
        "To: $kime\nSubject: $konu\nDate: " . simdi() . "\n\n$metin\n" . str_repeat('-', 40) . "\n", FILE_APPEND | LOCK_EX);
}

/**
 * Makes a new five-digit code for the member's e-mail, keeps it, and mails it in Turkish or (with
 * $ingilizce) English. The code is what verifyEposta checks.
 */
function dogrulamaKoduGonder(string $kisiId, string $eposta, bool $ingilizce): void
{
    $kod = (string) random_int(10000, 99999);
    sorgu('INSERT INTO eposta_kodlari (kisi_id, eposta, kod, tarih) VALUES (?, ?, ?, ?)', [$kisiId, $eposta, $kod, simdi()]);
    if ($ingilizce) {
        postaGonder($eposta, 'Telriza e-mail verification', "Your verification code: $kod\nEnter it in the app to confirm this address.");
    } else {
        postaGonder($eposta, 'Telriza e-posta onayı', "Onay kodunuz: $kod\nBu adresi onaylamak için kodu uygulamaya girin.");
    }
}

/**
 * A notification to $kime from $kimden: $tip is the code Notiler reads (see bildirimler in
 * schema.sql), $hangiSiir the record (or other thing) it is about, $yorum the text shown with it.
 */
function bildirimEkle(string $kime, string $kimden, string $tip, string $hangiSiir = '0', string $yorum = '', string $hediyeId = ''): void
{
    sorgu('INSERT INTO bildirimler (kisi_id, gonderen_id, tip, hangi_siir, yorum, hediye_id, tarih) VALUES (?, ?, ?, ?, ?, ?, ?)',
        [$kime, $kimden, $tip, $hangiSiir, $yorum, $hediyeId, simdi()]);
}

/** The member's coins: what he earned less what he spent. */
function pcoinBakiye(string $kisiId): int
{
    return (int) deger('SELECT COALESCE(SUM(miktar), 0) FROM pcoin_hareketleri WHERE kisi_id = ?', [$kisiId]);
}

/** Books coins to the member: $miktar earned (+) or spent (-), for $neden. */
function pcoinHareketi(string $kisiId, int $miktar, string $neden): void
{
    sorgu('INSERT INTO pcoin_hareketleri (kisi_id, miktar, neden, tarih) VALUES (?, ?, ?, ?)', [$kisiId, $miktar, $neden, simdi()]);
}

/** Whether one of the two members blocked the other. */
function engelliMi(string $a, string $b): bool
{
    return satir('SELECT 1 FROM engellemeler WHERE (engelleyen = ? AND engellenen = ?) OR (engelleyen = ? AND engellenen = ?)',
        [$a, $b, $b, $a]) !== null;
}

/** The story, while it is shown (the last 24 hours), or null. */
function aktifHikaye(string $hikayeId): ?array
{
    return satir('SELECT * FROM hikayeler WHERE id = ? AND baslangic > ?', [$hikayeId, date('Y-m-d H:i:s', time() - 86400)]);
}

/** Where a story's photo is stored and served: the path the story screens load it from. */
function hikayeYolu(string $kisiId, string $hikayeId): string
{
    return "telriza/telrizaHikayeler/$kisiId/$hikayeId.jpg";
}

/**
 * One story as the story screens read it: the owner (user_id, isim_nick), its id, baslangic, its
 * view count gorulme and begendimi whether $bakan liked it.
 */
function hikayeKaydi(array $h, string $bakan): array
{
    return array_map('strval', [
        'user_id' => $h['kisi_id'],
        'isim_nick' => deger('SELECT isim FROM uyeler WHERE id = ?', [$h['kisi_id']]),
        'baslangic' => $h['baslangic'],
        'id' => $h['id'],
        'begendimi' => satir('SELECT 1 FROM hikaye_begeniler WHERE hikaye_id = ? AND kisi_id = ?', [$h['id'], $bakan]) ? '1' : '0',
        'gorulme' => deger('SELECT COUNT(*) FROM hikaye_gorulmeler WHERE hikaye_id = ?', [$h['id']]),
    ]);
}

/** Whether the two members follow each other (both follows accepted). */
function karsilikliTakipMi(string $a, string $b): bool
{
    return satir("SELECT 1 FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '1'", [$a, $b]) !== null
        && satir("SELECT 1 FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '1'", [$b, $a]) !== null;
}

/** Removes a stored file (see dosyaKaydet), if it is there. */
function dosyaSil(string $yol): void
{
    $tam = veriKlasoru() . '/files/' . $yol;
    if (is_file($tam)) {
        unlink($tam);
    }
}
