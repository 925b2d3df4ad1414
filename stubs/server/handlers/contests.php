<?php
// Server replacement (a stand-in for the app's own server): poem contests.

/**
 * A contest entry (SiirPaylasYarisma): kisi_id_telriza, token, yarismaid, baslik, siir, baslikg,
 * siirg, dil. Stored as a record with yarismaid and is_yarisma_siir "1", which the feeds then show.
 * "1" entered; "0" for a bad session, an empty text, a contest that is not running, or a second
 * entry of the member in the same contest.
 */
function siirPaylasYarismaG()
{
    $kisiId = post('kisi_id_telriza');
    $yarisma = post('yarismaid');
    if (!oturumGecerli($kisiId, post('token')) || trim(post('siir')) === ''
        || !satir('SELECT 1 FROM yarismalar WHERE id = ? AND baslangic <= ? AND bitis >= ?', [$yarisma, simdi(), simdi()])
        || satir("SELECT 1 FROM siirler WHERE kisi_id = ? AND yarismaid = ? AND is_yarisma_siir = '1'", [$kisiId, $yarisma])) {
        return '0';
    }
    siirEkle($kisiId, [
        'baslik' => post('baslik'),
        'siir' => post('siir'),
        'baslikg' => post('baslikg', 'sol'),
        'siirg' => post('siirg', 'sol'),
        'dil' => post('dil') !== '' ? post('dil') : 'tr',
        'yarismaid' => $yarisma,
        'is_yarisma_siir' => '1',
    ]);
    return '1';
}
